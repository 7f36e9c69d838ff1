/*
 * Empty marker interface that the invite-friend fragment's component is cast to on attach.
 */
package gm.passion.app.ui.old_screens.invite;

public interface InviteFriendFragment_GeneratedInjector {
}
