/*
 * Qualifier annotation that tells Hilt which CoroutineScope binding to inject.
 */
package com.teldevo.web.app.carpettechnician.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApplicationScope
