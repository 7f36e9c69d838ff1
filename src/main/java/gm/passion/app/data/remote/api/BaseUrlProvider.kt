package gm.passion.app.data.remote.api

import gm.passion.app.domain.persistence.ConfigSharedPref

/** Holds the settings that the backend's base URL is read from (key_base_url, QA config screen). */
class BaseUrlProvider(val configSharedPref: ConfigSharedPref)
