/*
 * Shows one author's profile from the author in the navigation arguments. The name is set on two
 * lines, split near its middle. The description is hidden when empty, and the photo is loaded only
 * when a path exists. S inflates the layout and builds the binding, which e0 then fills; e0 also
 * subscribes to the view model's book list and feeds each emitted list to a grid adapter. Tapping
 * a book navigates to the book preview with a Bundle holding the book, the section
 * "author_information" and a parentScreenId of -1.
 */
package gm.passion.app.ui.author;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.k_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.w0_2;
import androidx.navigation.NavController;
import androidx.navigation.g_2;
import androidx.recyclerview.widget.RecyclerView;

import listeners.BackClickListener;

import d.o_2;

import authorprofile.AuthorProfileArgs;
import authorprofile.BaseFragment;

import adapters.BookListAdapter;

import gm.passion.app.R;
import gm.passion.app.models.Author;
import gm.passion.app.models.Book;

import ii.a_2;
import ii.l_2;

import java.io.Serializable;
import java.util.List;

import databinding.AuthorProfileBinding;

import utils.GridSpacingDecoration;

import observers.FlowObserverFactory;

public final class AuthorProfileFragment extends BaseFragment {
    public static final int CLASS_INIT_FLAG;
    /**
     * Obtained through v0_2.a for AuthorProfileViewModel; e0 reads its books field.
     */
    public final zh.d_2 viewModel;
    /**
     * Holds the AuthorProfileArgs built from the fragment's argument Bundle by the provider set up
     * in the constructor; e0 reads the author from it.
     */
    public final g_2 navArgs;
    public AuthorProfileBinding binding;

    @Override
    public View S(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i4.g_2.k(layoutInflater, "inflater");
        View root = layoutInflater.inflate(R.layout.fr_author_profile, viewGroup, false);
        int viewId = R.id.authorBooks;
        RecyclerView authorBooks = (RecyclerView)k_2.a(root, viewId);
        if(authorBooks != null) {
            viewId = R.id.authorPhoto;
            ImageView authorPhoto = (ImageView)k_2.a(root, viewId);
            if(authorPhoto != null) {
                viewId = R.id.authorPhotoContainer;
                CardView authorPhotoContainer = (CardView)k_2.a(root, viewId);
                if(authorPhotoContainer != null) {
                    viewId = R.id.btBack;
                    ImageView btBack = (ImageView)k_2.a(root, viewId);
                    if(btBack != null) {
                        viewId = R.id.tvAboutAuthor;
                        TextView tvAboutAuthor = (TextView)k_2.a(root, viewId);
                        if(tvAboutAuthor != null) {
                            viewId = R.id.tvAuthorBooksHeader;
                            TextView tvAuthorBooksHeader = (TextView)k_2.a(root, viewId);
                            if(tvAuthorBooksHeader != null) {
                                viewId = R.id.tvAuthorDescription;
                                TextView tvAuthorDescription = (TextView)k_2.a(root, viewId);
                                if(tvAuthorDescription != null) {
                                    viewId = R.id.tvAuthorName;
                                    TextView tvAuthorName = (TextView)k_2.a(root, viewId);
                                    if(tvAuthorName != null) {
                                        this.binding = new AuthorProfileBinding(((ConstraintLayout)root), authorBooks, authorPhoto, authorPhotoContainer, btBack, tvAboutAuthor, tvAuthorBooksHeader, tvAuthorDescription, tvAuthorName);
                                        root = this.binding.getRoot();
                                        i4.g_2.j(root, "binding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId is set before each lookup, so here it holds the id of the first view that was not
        // found. Its resource name goes into the NullPointerException message.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void e0(View view, Bundle bundle) {
        i4.g_2.k(view, "view");
        // A click builds the preview arguments and navigates with the action to
        // bookPreviewFragment. The section and the -1 parent id are the same for every book opened
        // from this screen.
        BookListAdapter bookListAdapter = new BookListAdapter((l_2) item -> {
            Book book = (Book) item;
            i4.g_2.k(book, "it");
            NavController controller = o_2.j(AuthorProfileFragment.this);
            Bundle args = new Bundle();
            // The book goes in as Parcelable when its class implements it, otherwise as
            // Serializable. A class with neither throws UnsupportedOperationException before any
            // navigation happens.
            if (Parcelable.class.isAssignableFrom(Book.class)) {
                args.putParcelable("book", book);
            } else {
                if (!Serializable.class.isAssignableFrom(Book.class)) {
                    throw new UnsupportedOperationException(i4.g_2.z(Book.class.getName(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                }
                args.putSerializable("book", (Serializable) (Object) book);
            }
            args.putString("section", "author_information");
            args.putInt("parentScreenId", -1);
            controller.g(R.id.action_authorProfileFragment_to_bookPreviewFragment, args, null);
            return zh.m_2.a;
        });
        this.binding.btBack.setOnClickListener(new BackClickListener(this));
        ((AuthorProfileViewModel) this.viewModel.getValue()).books.f(this.I(), FlowObserverFactory.create$default(this, false, null, (l_2) item -> {
            // Each list emitted by the view model's books is handed to the adapter through q; this
            // is the same adapter instance set on the RecyclerView further down.
            List list = (List) item;
            i4.g_2.k(list, "it");
            bookListAdapter.q(list);
            return zh.m_2.a;
        }, 3));
        // The name, description and photo below all read from this one Author taken from the
        // navigation args.
        Author model = ((AuthorProfileArgs) this.navArgs.getValue()).author;
        TextView authorNameView = (TextView) this.binding.tvAuthorName;
        String name = model.getName();
        i4.g_2.k(name, "<this>");
        final char[] wordDelimiters = {' ', '\n', '\r'};

        // Break the name onto two lines at the delimiter closest to its middle.
        int breakIndex = -1;
        // i is the midpoint index, so a 16-character name gives 8; leftIndex is searched from i -
        // 1 and rightIndex from i, each -1 when nothing is found.
        int i = name.length() / 2;
        int leftIndex = qi.l_2.q0(name, wordDelimiters, i - 1, false);
        int rightIndex = qi.l_2.o0(name, wordDelimiters, i, false);

        if (leftIndex != -1 || rightIndex != -1) {
            // With only one candidate, that one is used. With both, the distances i - leftIndex
            // and rightIndex + 1 - i are compared, and a tie goes right. Example: i = 8, leftIndex
            // = 4, rightIndex = 10 gives 4 and 3, so the break is at 10.
            if (leftIndex == -1 || (rightIndex != -1 && (i - leftIndex) >= (rightIndex + 1) - i)) {
                breakIndex = rightIndex;
            } else {
                breakIndex = leftIndex;
            }
        }

        // The delimiter at breakIndex is dropped and replaced by a newline; with no candidate on
        // either side, the name is shown unchanged.
        if (breakIndex != -1) {
            String line1 = name.substring(0, breakIndex);
            i4.g_2.j(line1, "(this as java.lang.String…ing(startIndex, endIndex)");
            String line2 = name.substring(breakIndex + 1);
            i4.g_2.j(line2, "(this as java.lang.String).substring(startIndex)");
            authorNameView.setText(line1 + "\n" + line2);
        } else {
            authorNameView.setText(name);
        }
        CharSequence description = model.getDescription();
        // A null or zero-length description hides the view (8 is View.GONE) rather than showing
        // empty text.
        boolean isDescriptionEmpty = (description == null || description.length() == 0);
        TextView descriptionView = (TextView) this.binding.tvAuthorDescription;
        if(isDescriptionEmpty) {
            descriptionView.setVisibility(8);
        }
        else {
            descriptionView.setText(model.getDescription());
        }

        // Without a photo path no load is started, and the layout's own image stays.
        if(model.getPhotoPath() != null) {
            ImageView photoView = this.binding.authorPhoto;
            i4.g_2.j(photoView, "authorPhoto");
            o_2.q(photoView, model.getPhotoPath(), 0, 2);
        }
        ((RecyclerView) this.binding.authorBooks).setAdapter(bookListAdapter);
        ((RecyclerView) this.binding.authorBooks).setNestedScrollingEnabled(false);
        ((RecyclerView) this.binding.authorBooks).g(new GridSpacingDecoration(this.D().getDimensionPixelSize(R.dimen.zero_margin), this.D().getDimensionPixelSize(R.dimen.zero_margin), this.D().getDimensionPixelSize(R.dimen.zero_margin), this.D().getDimensionPixelSize(R.dimen.dp16), false, 16), -1);
    }

    /**
     * Both final fields are built here from providers that refer back to this fragment instance.
     */
    public AuthorProfileFragment() {
        AuthorProfileFragment fragment = this;
        a_2 fragmentProvider = () -> fragment;
        this.viewModel = v0_2.a(fragment, ji.o_2.a(AuthorProfileViewModel.class), (a_2) () -> ((w0_2)fragmentProvider.invoke()).j(), null);
        this.navArgs = new g_2<>(ji.o_2.a(AuthorProfileArgs.class), (a_2) () -> {
            // Returns the fragment's f_3 Bundle and throws IllegalStateException when it is null,
            // so reading navArgs requires the fragment to have been given arguments.
            Bundle arguments = fragment.f_3;
            if(arguments != null) {
                return arguments;
            }
            throw new IllegalStateException(("Fragment " + fragment + " has null arguments"));
        });
    }

    static {
        CLASS_INIT_FLAG = 0;
    }
}
