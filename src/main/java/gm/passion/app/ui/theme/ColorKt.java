package gm.passion.app.ui.theme;

import androidx.compose.ui.graphics.Color;

/**
 * Theme color constants held as Compose colors in their packed long form, built once when the
 * class initializes.
 */
public abstract class ColorKt {
    public static final long BackgroundLockOverlayDark;
    public static final long BackgroundLockOverlayYellow;
    public static final long BackgroundPrimaryInverse;
    public static final long BackgroundSecondary;
    public static final long BorderButtonLight;
    public static final long BorderTextField;
    public static final long ButtonAccent;
    public static final long ButtonFacebook;
    public static final long DividerTertiary;
    public static final long Grey50;
    public static final long IconDisabled;
    public static final long IconPrimary;
    public static final long IconQuarternary;
    public static final long LightBackgroundStatusRecommended;
    public static final long Orange800;
    public static final long TextAccent;
    public static final long TextLockOverlayMain;
    public static final long TextLockOverlaySecondary;
    public static final long TextPrimary;
    public static final long TextQuarternary;
    public static final long TextSecondary;
    public static final long TextTertiary;
    public static final long White;
    public static final long White80;
    public static final long WelcomeScreenTopColor;
    public static final long Yellow75;

    static {
        Color.Companion companion = Color.Companion;
        companion.getBlack_0d7_KjU();
        White = companion.getWhite_0d7_KjU();
        // Literals up to 2147483647 fit the int overload; larger ones such as 2583691263 need the
        // L suffix because the alpha byte would overflow a signed int.
        androidx.compose.ui.graphics.ColorKt.Color(2063597567);
        androidx.compose.ui.graphics.ColorKt.Color(2583691263L);
        White80 = androidx.compose.ui.graphics.ColorKt.Color(3439329279L);
        Grey50 = androidx.compose.ui.graphics.ColorKt.Color(4293849334L);
        androidx.compose.ui.graphics.ColorKt.Color(4293454578L);
        // These locals hold values that several public names share, so the later aliases all read
        // the same color.
        long borderLight = androidx.compose.ui.graphics.ColorKt.Color(4292730603L);
        long disabled = androidx.compose.ui.graphics.ColorKt.Color(4291809758L);
        long quarternary = androidx.compose.ui.graphics.ColorKt.Color(4289638594L);
        long tertiary = androidx.compose.ui.graphics.ColorKt.Color(4286875284L);
        androidx.compose.ui.graphics.ColorKt.Color(4284967033L);
        long secondary = androidx.compose.ui.graphics.ColorKt.Color(4283453790L);
        androidx.compose.ui.graphics.ColorKt.Color(4281940550L);
        androidx.compose.ui.graphics.ColorKt.Color(4280690481L);
        long primary = androidx.compose.ui.graphics.ColorKt.Color(4279111190L);
        androidx.compose.ui.graphics.ColorKt.Color(2048136223);
        androidx.compose.ui.graphics.ColorKt.Color(2568229919L);
        androidx.compose.ui.graphics.ColorKt.Color(3558085663L);
        androidx.compose.ui.graphics.ColorKt.Color(3976200192L);
        long lockOverlayDark = androidx.compose.ui.graphics.ColorKt.Color(4281873975L);
        androidx.compose.ui.graphics.ColorKt.Color(4293650684L);
        androidx.compose.ui.graphics.ColorKt.Color(4291807480L);
        androidx.compose.ui.graphics.ColorKt.Color(4289240562L);
        androidx.compose.ui.graphics.ColorKt.Color(4286607339L);
        androidx.compose.ui.graphics.ColorKt.Color(4284040166L);
        androidx.compose.ui.graphics.ColorKt.Color(4281670368L);
        androidx.compose.ui.graphics.ColorKt.Color(4281145022L);
        androidx.compose.ui.graphics.ColorKt.Color(4280685215L);
        androidx.compose.ui.graphics.ColorKt.Color(4280160128L);
        androidx.compose.ui.graphics.ColorKt.Color(4279766117L);
        Orange800 = androidx.compose.ui.graphics.ColorKt.Color(4294465310L);
        androidx.compose.ui.graphics.ColorKt.Color(4293978619L);
        androidx.compose.ui.graphics.ColorKt.Color(4292790776L);
        androidx.compose.ui.graphics.ColorKt.Color(4291075825L);
        androidx.compose.ui.graphics.ColorKt.Color(4289295083L);
        androidx.compose.ui.graphics.ColorKt.Color(4287580134L);
        long accent = androidx.compose.ui.graphics.ColorKt.Color(4285931488L);
        androidx.compose.ui.graphics.ColorKt.Color(4284815810L);
        androidx.compose.ui.graphics.ColorKt.Color(4283700639L);
        androidx.compose.ui.graphics.ColorKt.Color(4282585728L);
        androidx.compose.ui.graphics.ColorKt.Color(4281667429L);
        androidx.compose.ui.graphics.ColorKt.Color(4294965222L);
        Yellow75 = androidx.compose.ui.graphics.ColorKt.Color(4294963934L);
        androidx.compose.ui.graphics.ColorKt.Color(4294961074L);
        androidx.compose.ui.graphics.ColorKt.Color(4294957964L);
        androidx.compose.ui.graphics.ColorKt.Color(4294953560L);
        androidx.compose.ui.graphics.ColorKt.Color(4294950967L);
        androidx.compose.ui.graphics.ColorKt.Color(4294946821L);
        androidx.compose.ui.graphics.ColorKt.Color(4293435397L);
        androidx.compose.ui.graphics.ColorKt.Color(4290084100L);
        androidx.compose.ui.graphics.ColorKt.Color(4287389955L);
        androidx.compose.ui.graphics.ColorKt.Color(4285221378L);
        long statusRecommended = androidx.compose.ui.graphics.ColorKt.Color(4293059900L);
        androidx.compose.ui.graphics.ColorKt.Color(4294961647L);
        androidx.compose.ui.graphics.ColorKt.Color(4294888409L);
        androidx.compose.ui.graphics.ColorKt.Color(4294877883L);
        androidx.compose.ui.graphics.ColorKt.Color(4294801308L);
        androidx.compose.ui.graphics.ColorKt.Color(4294790782L);
        androidx.compose.ui.graphics.ColorKt.Color(4294715234L);
        androidx.compose.ui.graphics.ColorKt.Color(4292223315L);
        androidx.compose.ui.graphics.ColorKt.Color(4289928262L);
        androidx.compose.ui.graphics.ColorKt.Color(4287632952L);
        androidx.compose.ui.graphics.ColorKt.Color(4285600300L);
        androidx.compose.ui.graphics.ColorKt.Color(4294887661L);
        androidx.compose.ui.graphics.ColorKt.Color(4294887661L);
        androidx.compose.ui.graphics.ColorKt.Color(4294876638L);
        androidx.compose.ui.graphics.ColorKt.Color(4294864847L);
        androidx.compose.ui.graphics.ColorKt.Color(4294853825L);
        androidx.compose.ui.graphics.ColorKt.Color(4294843315L);
        androidx.compose.ui.graphics.ColorKt.Color(4292286616L);
        androidx.compose.ui.graphics.ColorKt.Color(4289991551L);
        androidx.compose.ui.graphics.ColorKt.Color(4287696485L);
        androidx.compose.ui.graphics.ColorKt.Color(4285664337L);
        // TextPrimary, BackgroundPrimaryInverse and IconPrimary all read primary, so one edit
        // above changes all three; accent (TextAccent, ButtonAccent), quarternary
        // (TextQuarternary, IconQuarternary) and disabled (IconDisabled, DividerTertiary) work the
        // same way.
        TextPrimary = primary;
        TextSecondary = secondary;
        TextTertiary = tertiary;
        TextQuarternary = quarternary;
        TextAccent = accent;
        TextLockOverlayMain = androidx.compose.ui.graphics.ColorKt.Color(4289310131L);
        // Same literal as tertiary but built separately, so editing tertiary leaves this value
        // unchanged.
        TextLockOverlaySecondary = androidx.compose.ui.graphics.ColorKt.Color(4286875284L);
        BackgroundPrimaryInverse = primary;
        // Grey50 must already be assigned above; Java rejects reading a blank static final before
        // its assignment.
        BackgroundSecondary = Grey50;
        BackgroundLockOverlayDark = lockOverlayDark;
        BackgroundLockOverlayYellow = androidx.compose.ui.graphics.ColorKt.Color(4294636006L);
        LightBackgroundStatusRecommended = statusRecommended;
        ButtonAccent = accent;
        ButtonFacebook = androidx.compose.ui.graphics.ColorKt.Color(4282463961L);
        IconPrimary = primary;
        IconQuarternary = quarternary;
        IconDisabled = disabled;
        DividerTertiary = disabled;
        // Same literal as borderLight but not linked to BorderButtonLight; change both to keep
        // them equal.
        BorderTextField = androidx.compose.ui.graphics.ColorKt.Color(4292730603L);
        BorderButtonLight = borderLight;
        WelcomeScreenTopColor = androidx.compose.ui.graphics.ColorKt.Color(4293715455L);
        androidx.compose.ui.graphics.ColorKt.Color(4291821678L);
        androidx.compose.ui.graphics.ColorKt.Color(4286546058L);
        androidx.compose.ui.graphics.ColorKt.Color(4282138180L);
        androidx.compose.ui.graphics.ColorKt.Color(4294309365L);
        androidx.compose.ui.graphics.ColorKt.Color(4294112245L);
        androidx.compose.ui.graphics.ColorKt.Color(4293651952L);
        androidx.compose.ui.graphics.ColorKt.Color(4292994022L);
        androidx.compose.ui.graphics.ColorKt.Color(4291086540L);
        androidx.compose.ui.graphics.ColorKt.Color(4289375923L);
        androidx.compose.ui.graphics.ColorKt.Color(4287665305L);
        androidx.compose.ui.graphics.ColorKt.Color(4286546565L);
        androidx.compose.ui.graphics.ColorKt.Color(4285954170L);
        androidx.compose.ui.graphics.ColorKt.Color(4284309345L);
        androidx.compose.ui.graphics.ColorKt.Color(4282730055L);
        androidx.compose.ui.graphics.ColorKt.Color(4281743160L);
        androidx.compose.ui.graphics.ColorKt.Color(4281085230L);
        androidx.compose.ui.graphics.ColorKt.Color(4280427044L);
    }
}
