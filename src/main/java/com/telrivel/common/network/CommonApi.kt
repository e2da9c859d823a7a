package com.telrivel.common.network

/**
 * The server calls shared by the screens (Retrofit, on BuildConfig.API_ENDPOINT through PmRestClient).
 * Paths are plain REST, named after the data.
 */
interface CommonApi {
}
