/*
 * A member-less type that Hilt_AuthActivity casts its generated component to before injecting.
 */
package gm.passion.app.ui.auth;

public interface AuthActivity_GeneratedInjector {
}
