package gm.passion.app.shared.profile.data.source.models

/**
 * Keys that callers of the profile manager put next to the profile fields to say where they go;
 * the save handlers read them and never write them into the profile.
 */
enum class MPProfileManagerHelperTechFields(val field: String) {
    FIREBASE_FEATURE_NAME("firebase_feature_name"),
    FIREBASE_FEATURE_DYNAMIC_PART_PATH("firebase_feature_dynamic_part_path"),
}
