package gm.passion.app.shared.profile.data.source;

/**
 * Declares no members, so all of its behavior comes from BaseProfileDataSource.
 */
public final class MPBackendProfileDataSource extends BaseProfileDataSource {
}
