/*
 * Empty interface; Hilt_BecomeWriterFragment casts its component to this type.
 */
package gm.passion.app.ui.main.profile.become_writer;

public interface BecomeWriterFragment_GeneratedInjector {
}
