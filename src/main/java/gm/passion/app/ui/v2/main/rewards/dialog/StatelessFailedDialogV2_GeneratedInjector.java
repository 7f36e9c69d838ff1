/*
 * Empty type; Hilt_StatelessFailedDialogV2 casts its component to it on attach.
 */
package gm.passion.app.ui.v2.main.rewards.dialog;

public interface StatelessFailedDialogV2_GeneratedInjector {

}
