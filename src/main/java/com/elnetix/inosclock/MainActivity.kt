package com.elnetix.inosclock

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner
import component.ViewModelComponentBuilderImpl
import core.ActivityComponentManagerHolder
import di.ActivityComponentImpl
import di.InjectorFactory
import java.util.Objects

class MainActivity : ComponentActivity(), ja.b_2 {

    lateinit var hiltInjector: ActivityComponentManagerHolder
    private var extrasHolder: ha.g_2? = null

    @Volatile
    private var componentManager: ha.b_2? = null
    private val lock = Any()
    var injected = false

    init {
        // Registered in the constructor so injection runs when the context becomes available,
        // before onCreate.
        addOnContextAvailableListener(InjectorFactory(this))
    }

    override fun d(): Any? = getComponentManager().d()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            val factoryEntryPoint = k6.a_2.s(this, ga.a_2::class.java) as ActivityComponentImpl

            // Factory keyed by the view models that are created through Hilt.
            return ga.f_2(
                ka.b_2(t7.m_2.b(4, arrayOf<Any>("z9.m", true, "z9.k2", true, "z9.o2", true, "ba.p", true), null)),
                Objects.requireNonNull(defaultFactory),
                ViewModelComponentBuilderImpl(factoryEntryPoint.singletonComponent, factoryEntryPoint.retainedComponent)
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Calls super.onCreate itself, so it must run first here and onCreate must not call super
        // again.
        initViewModelExtras(savedInstanceState)

        val wrappedContent: @Composable () -> Unit = { MainContent(this) }

        // Reuses an existing ComposeView or installs a new one with the view-tree owners set.
        val layoutParams = c.d_2.a
        val contentView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val existingView = contentView.getChildAt(0) as? ComposeView

        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(wrappedContent)
        } else {
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(wrappedContent)

            val root = window.decorView
            // Owners are set only when absent, so any already on the decor view stay in place;
            // they are set before setContentView so the ComposeView finds them on attach.
            if (ViewTreeLifecycleOwner.get(root) == null) ViewTreeLifecycleOwner.set(root, this)
            if (ViewTreeViewModelStoreOwner.get(root) == null) root.setTag(R.id.view_tree_view_model_store_owner, this)
            if (ViewTreeSavedStateRegistryOwner.get(root) == null) root.setTag(R.id.view_tree_saved_state_registry_owner, this)

            setContentView(composeView, layoutParams)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the retained holder stop referencing this activity's creation extras once it is
        // destroyed.
        extrasHolder?.c = null
    }

    // Creates the component manager once (double-checked locking).
    fun getComponentManager(): ha.b_2 {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    // Built at most once per activity; the volatile field makes the constructed
                    // manager visible to other threads.
                    componentManager = ha.b_2(this, 0)
                }
            }
        }
        return componentManager!!
    }

    fun initViewModelExtras(savedInstanceState: Bundle?) {
        // Only the first call with an empty holder stores extras; later calls leave the existing
        // value alone.
        super.onCreate(savedInstanceState)

        val retainedManager = getComponentManager().d as ha.b_2
        val holder = (ha.b_2.b(retainedManager.b, retainedManager.d as MainActivity)
            .a(ha.d_2::class) as ha.d_2).c

        extrasHolder = holder
        // The creation extras are only handed over while the holder has none yet.
        if (holder.c == null) {
            val extras = defaultViewModelCreationExtras
            // Setting extras requires holder.b to be true; otherwise this throws before anything
            // is stored.
            if (!holder.b) {
                throw IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity")
            }
            holder.c = extras
            return
        }
    }
}
