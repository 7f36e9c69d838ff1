package gm.passion.app.shared.profile.data.source;

import com.rd.draw.drawer.type.BaseDrawer;

/**
 * Declares no members, so all of its behavior comes from BaseDrawer.
 */
public final class MPBackendProfileDataSource extends BaseDrawer {
}
