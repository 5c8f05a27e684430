/*
 * Groups four build strings: application id, version name, domain and push API URL.
 */
package com.jalrevio.core.common

data class BuildConfigInfo(
    val applicationId: String,
    val versionName: String,
    val domain: String,
    val pushApiUrl: String
)
