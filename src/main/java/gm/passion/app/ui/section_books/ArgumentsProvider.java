/*
 * Returns the Bundle held in fragment.f_3 on each invoke, and throws IllegalStateException with a
 * message naming the fragment when that field is null. SectionBooksListFragment uses it as the
 * source for its NavArgsLazy.
 */
package gm.passion.app.ui.section_books;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import functions.NoArgFunction;

import jvm.FunctionBase;

public final class ArgumentsProvider extends FunctionBase implements NoArgFunction {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = fragment.f_3;
        if (arguments != null) {
            return arguments;
        } else {
            StringBuilder message = new StringBuilder("Fragment ");
            message.append(fragment);
            message.append(" has null arguments");
            throw new IllegalStateException(message.toString());
        }
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
