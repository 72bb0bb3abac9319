package com.elnetix.inosclock

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import component.ViewModelComponentBuilderImpl
import core.ActivityComponentManagerHolder
import di.ActivityComponentImpl
import di.InjectorFactory

class MainActivity : ComponentActivity() {

    lateinit var hiltInjector: ActivityComponentManagerHolder
    var injected = false

    init {
        // Registered in the constructor so injection runs when the context becomes available,
        // before onCreate.
        addOnContextAvailableListener(InjectorFactory(this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val factoryEntryPoint = hiltInjector.component as ActivityComponentImpl

            // Factory for the view models that the app's own graph creates.
            return ViewModelComponentBuilderImpl(factoryEntryPoint.singletonComponent, factoryEntryPoint.retainedComponent)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val wrappedContent: @Composable () -> Unit = { MainContent(this) }

        // setContent reuses an existing ComposeView or installs a new one with the view-tree
        // owners set.
        setContent(content = wrappedContent)
    }
}
