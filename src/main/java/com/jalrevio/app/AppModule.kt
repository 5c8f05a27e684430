/*
 * Provides two app-wide singletons for Hilt: a BuildConfigInfo filled from this build's
 * BuildConfig values, and the API client that API.create builds from it, so every injected API
 * shares one instance and one configuration.
 */
package com.jalrevio.app

import com.jalrevio.core.api.API
import com.jalrevio.core.common.BuildConfigInfo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideBuildConfigInfo(): BuildConfigInfo = BuildConfigInfo(
        applicationId = BuildConfig.APPLICATION_ID,
        versionName = BuildConfig.VERSION_NAME,
        domain = BuildConfig.domain,
        pushApiUrl = BuildConfig.pushApiUrl
    )

    @Provides
    @Singleton
    fun provideApi(info: BuildConfigInfo): API = API.create(info)
}
