/*
 * Declares a javax.inject scope annotation, kept at runtime, for scoping injected instances.
 */
package ru.ralvodex.rulearn.annotations

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ControllerScope
