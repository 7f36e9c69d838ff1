/*
 * Glide app module hook: on setup it appends one more loader that turns StorageReference models
 * into InputStream data, using the factory object built here.
 */
package gm.passion.app.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.facebook.GraphRequest$Companion;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

/**
 * Glide module that lets Glide load images from Firebase Storage references.
 */
public class CustomGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // Appending ranks this loader after any registered earlier for the same model and data
        // types.
        registry.append(StorageReference.class, InputStream.class, new GraphRequest$Companion(23));
    }
}
