/*
 * Builds the fixed, ordered list of 77 remote-config entries that the settings datasource exposes,
 * each an AppSettingsConfig with a key and a JSON or NUMERIC type tag.
 * PassionAppSettingsDatasource calls provideConfigs on its IO dispatcher inside runCatching, so an
 * exception thrown while building comes back as a failed kotlin.Result instead of propagating. The
 * function holds no state and reads nothing, so every call returns a new list with the same
 * contents.
 */
package gm.passion.app.data

import gm.passion.app.models.AppSettingsConfig
import gm.passion.app.models.AppSettingsConfigType

/**
 * buildList gathers the add calls into a list that is read-only once returned, with the type
 * inferred as List<AppSettingsConfig>. Entries keep insertion order, so the order of the add calls
 * below is the order callers receive. Nothing checks keys for uniqueness, so adding a key twice
 * yields two entries with the same key.
 */
fun provideConfigs() = buildList {
    // These locals only shorten the repeated enum references; each entry names its type
    // explicitly, so a key's type is fixed here and is never derived from its name.
    val jsonBlobType = AppSettingsConfigType.JSON
    val numericType = AppSettingsConfigType.NUMERIC

    // Every entry starts with an empty config and enabled = false. Only the key and type differ.
    add(
        AppSettingsConfig(
            key = "section_localized_alt",
            config = "",
            enabled = false,
            type = jsonBlobType,
        ),
    )
    add(AppSettingsConfig(key = "next_books_rec_list", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "show_rewards_sub_banner", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "section_localized_en", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "section_localized_fil", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "profile_banner_type", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "reduce_timer_sub_iap", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "show_sub_in_my_books_on", config = "", enabled = false, type = numericType))
    // Amount-style keys such as welcome_offer_coins_amount and video_reward_coins_amount are
    // NUMERIC-typed.
    add(AppSettingsConfig(key = "welcome_offer_coins_amount", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "push_auth_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "show_sub_all_packs", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "auth_banner_on_open", config = "", enabled = false, type = numericType))
    // book_comments_on and book_comments are separate entries with different types: the _on key is
    // NUMERIC and its companion JSON, a pairing repeated for dynamic_chapter_price_on with its
    // _data key and for inapp_coins_count_change_on with its _data key.
    add(AppSettingsConfig(key = "book_comments_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "book_comments", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "chapter_unlock_type", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "campaign_books", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "is_filipino", config = "", enabled = false, type = numericType))
    // onboarding_categories has three distinct keys, the plain one plus the _en and _legal
    // variants, and all three are JSON-typed.
    add(AppSettingsConfig(key = "onboarding_categories_en", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "banner_version", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "backend_sections_fallback", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "show_ad_install", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "show_ad_monetization", config = "", enabled = false, type = numericType))
    // Every key ending in _iap is JSON-typed: reduce_timer_sub_iap, shop_iap, onboarding_iap and
    // three_sub_iap.
    add(AppSettingsConfig(key = "shop_iap", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "onboarding_iap", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "shop_iap_modal", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "daily_rewards", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "onboarding_flow", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "onboarding_categories", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "read_now_books", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "finished_book_rec_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "chapter_price", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "push_notifications", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "rate_us_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "show_non_paid_sub", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "video_reward_coins_amount", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "show_ad_rewards_banner_in_shop", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "notification_permission_hint_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "dynamic_chapter_price_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "dynamic_chapter_price_data", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "alt_chapter_price_data", config = "", enabled = false, type = jsonBlobType))

    // Blank lines only group the entries visually; they add nothing to the list, and order comes
    // solely from the sequence of add calls.
    add(AppSettingsConfig(key = "available_locales", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "web_funnel_softwall_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "reduced_request_timeouts_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "auto_unlock_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "enable_admob_cmp", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "set_device_language_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "lock_overlay_timer_data", config = "", enabled = false, type = jsonBlobType))

    add(AppSettingsConfig(key = "daily_rewards_streak_reset_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "three_sub_v2_data", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "set_device_language_marketing_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "localization_button_reader_on", config = "", enabled = false, type = numericType))
    // The type is set per entry, not by suffix: hold_prem_sub_shown_on,
    // prem_sub_on_close_bs_counter_on and prem_sub_cs_counter_on are JSON-typed while most other
    // _on keys are NUMERIC, so the suffix is no guide when adding or editing an entry.
    add(AppSettingsConfig(key = "hold_prem_sub_shown_on", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "hold_prem_sub_shown_data", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "prem_sub_on_close_bs_counter_on", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "prem_sub_on_close_bs_counter_data", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "prem_sub_cs_counter_on", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "prem_sub_cs_counter_data", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "lock_overlay_bonus_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "inapp_coins_count_change_data", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "inapp_coins_count_change_on", config = "", enabled = false, type = numericType))

    add(AppSettingsConfig(key = "three_sub_iap", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "main_screen_content_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "ngrow_custom_true_luna_notifications_enabled", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "generic_localized_notifications_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "custom_books_notifications_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "onboarding_categories_legal", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "section_localized_legal", config = "", enabled = false, type = jsonBlobType))
    add(AppSettingsConfig(key = "filtered_content_on", config = "", enabled = false, type = numericType))

    // Every entry from here to the end of the list is NUMERIC-typed.
    add(AppSettingsConfig(key = "audiobooks_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "impr_ux_onbord_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "read_now_v2_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "new_login_flow_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "continue_reading_section_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "audiobook_section_on", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "new_rec_type", config = "", enabled = false, type = numericType))
    add(AppSettingsConfig(key = "customerio_timer_push_on", config = "", enabled = false, type = numericType))
    // Last entry, so a key appended after this line appears at the end of what the settings
    // datasource returns.
    add(AppSettingsConfig(key = "non_paid_sub_flow", config = "", enabled = false, type = numericType))
}
