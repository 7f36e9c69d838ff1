/*
 * Defines a binder interface whose calls carry Bundles between processes. ServiceStub decodes each
 * incoming transaction by its code, calls the matching method of the implementing subclass, and
 * writes the result to the reply. asInterface returns the local object when there is one and a
 * Proxy otherwise. ParcelHelper encodes a nullable Parcelable as an int flag followed by its
 * contents, and both sides must use DESCRIPTOR as the interface token.
 */
package pelvovio;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IPelvoVioActivityService extends IInterface
{
    /**
     * This resolves to the dotted name
     * android.support.customtabs.trusted.IPelvoVioActivityService. Both ends of a transaction
     * must use exactly this string.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$trusted$IPelvoVioActivityService".replace('$', '.');

    Bundle postCallback(String s, Bundle bundle, IBinder ibinder);

    Bundle sendRequest(Bundle bundle);

    void dismissNotification(Bundle bundle);

    Bundle getExtras();

    int getVersionCode();

    Bundle queryNotifications(Bundle bundle);

    Bundle getStatus();

    public abstract class ParcelHelper
    {

        /**
         * Reads the flag written by writeParcelable. A 0 gives null, and any other value means the
         * creator builds the object from the data that follows.
         */
        private static Object readParcelable(Parcel parcel, android.os.Parcelable.Creator creator)
        {
            return parcel.readInt() == 0 ? null : ((Parcelable.Creator)creator).createFromParcel(parcel);
        }

        private static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags)
        {
            // The leading 1 or 0 lets the reader tell null from a value. Without it, every later
            // field the other side reads would be shifted.
            if (parcelable != null)
            {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
                return;
            } else
            {
                parcel.writeInt(0);
                return;
            }
        }

        public ParcelHelper()
        {
        }
    }

    /**
     * Server-side base class: a subclass implements the seven service methods and is itself the
     * binder given to clients.
     */
    public abstract class ServiceStub extends Binder
        implements IPelvoVioActivityService
    {

        public static IPelvoVioActivityService asInterface(IBinder ibinder)
        {
            // A null binder yields null rather than a proxy.
            if (ibinder == null)
            {
                return null;
            }
            // queryLocalInterface finds the object only when caller and service share a process,
            // so those calls skip parceling.
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if (iinterface != null && (iinterface instanceof IPelvoVioActivityService))
            {
                return (IPelvoVioActivityService)iinterface;
            } else
            {
                return new Proxy(ibinder);
            }
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            String s = DESCRIPTOR;
            // Codes 1 to 0xffffff are the user transaction range. Each such call must begin with
            // the interface token written by the client, and enforceInterface throws
            // SecurityException on a mismatch.
            if (code >= 1 && code <= 0xffffff)
            {
                data.enforceInterface(s);
            }
            // This is the value of IBinder.INTERFACE_TRANSACTION, which only asks which interface
            // the binder implements, so the descriptor is the whole reply.
            if (code == 1598968902)
            {
                reply.writeString(s);
                return true;
            }
            Bundle result;
            switch (code)
            {
            // Codes with no case here, such as 1 and 8, go to Binder.onTransact.
            default:
                return super.onTransact(code, data, reply, flags);

            case 2: // '\002'
                result = queryNotifications((Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                // writeNoException comes before the payload because the client reads the exception
                // marker first. Bundles are then written with the null flag and flags value 1.
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, result, 1);
                return true;

            case 3: // '\003'
                // dismissNotification returns nothing, so only the no-exception marker is written.
                dismissNotification((Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;

            case 4: // '\004'
                int versionCode = getVersionCode();
                reply.writeNoException();
                reply.writeInt(versionCode);
                return true;

            case 5: // '\005'
                result = getStatus();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, result, 1);
                return true;

            case 6: // '\006'
                result = sendRequest((Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, result, 1);
                return true;

            case 7: // '\007'
                result = getExtras();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, result, 1);
                return true;

            case 9: // '\t'
                // The arguments are read in the order the client wrote them: a string, a flagged
                // Bundle, then a strong binder.
                result = postCallback(data.readString(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR), data.readStrongBinder());
                reply.writeNoException();
                // This case breaks instead of returning, so its result is written by the shared
                // lines after the switch.
                break;
            }
            ParcelHelper.writeParcelable(reply, result, 1);
            return true;
        }

        // Only keeps the remote binder; the service calls are not available through it.
        private static class Proxy
            implements IPelvoVioActivityService
        {

            private IBinder remote;

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            Proxy(IBinder ibinder)
            {
                remote = ibinder;
            }

            public Bundle postCallback(String s, Bundle bundle, IBinder ibinder)
            {
                throw new UnsupportedOperationException();
            }

            public Bundle sendRequest(Bundle bundle)
            {
                throw new UnsupportedOperationException();
            }

            public void dismissNotification(Bundle bundle)
            {
                throw new UnsupportedOperationException();
            }

            public Bundle getExtras()
            {
                throw new UnsupportedOperationException();
            }

            public int getVersionCode()
            {
                throw new UnsupportedOperationException();
            }

            public Bundle queryNotifications(Bundle bundle)
            {
                throw new UnsupportedOperationException();
            }

            public Bundle getStatus()
            {
                throw new UnsupportedOperationException();
            }
        }

         public ServiceStub() {
        }
    }

}
