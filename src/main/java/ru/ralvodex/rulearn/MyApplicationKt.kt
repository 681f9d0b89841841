/*
 * Extension properties that reach MyApplication and its Dagger component from any Context or
 * Application. Each one casts, so it throws ClassCastException when the application object is not
 * a MyApplication.
 */
@file:JvmName("MyApplicationKt")

package ru.ralvodex.rulearn

import android.app.Application
import android.content.Context

val Context.applicationComponent: ApplicationComponent get() = this.myApplication.applicationComponent

val Context.myApplication: MyApplication get() {
    return this.applicationContext as MyApplication
}

val Application.myApplication: MyApplication get() {
    return this as MyApplication
}

val Application.applicationComponent: ApplicationComponent get() = this.myApplication.applicationComponent
