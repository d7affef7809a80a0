/*
 * A function object whose mode picks one of several setup steps bound to a Context. It can build a
 * NavHostController with compose and dialog navigators and restore it from a Bundle, declare the
 * context to Koin, notify a lifecycle listener, open private shared preferences, or fill a Koin
 * module. Mode 1 creates a new instance in mode 5 when the context is an Application and in mode 6
 * otherwise, runs it on a fresh Module and loads that module. The file-level suppressions and
 * opt-in give access to the internal Module members that configureModule uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package androidx.navigation.compose

import android.app.Application
import android.content.Context
import android.os.Bundle

import org.koin.core.KoinApplication

import androidx.navigation.NavHostController

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

import app.di.context.AppContextProviderLambda

import app.lifecycle.ContextLifecycleListener as LifecycleListener

import org.koin.core.instance.SingleInstanceFactory

import org.koin.core.logger.Level

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

import org.koin.core.logger.Logger

import org.koin.core.module.Module

import org.koin.core.registry.ScopeRegistry

import org.koin.core.definition.indexKey

class p_2(
    @JvmField val mode0Arg0: Context,
    @JvmField val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    fun configureModule(module: Module) {
        when (mode) {
            5 -> {
                val definitionLambda = AppContextProviderLambda(mode0Arg0, 0)
                val definition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    Application::class,
                    null,
                    definitionLambda,
                    Kind.Singleton
                )
                val beanDefinition = SingleInstanceFactory(definition)
                module.indexPrimaryType(beanDefinition)
                // The Module(false) built in mode 1 leaves _createdAtStart false, so there the
                // definition is never added to the eager list.
                if (module._createdAtStart) {
                    module.eagerInstances.add(beanDefinition)
                }

                // the application is also registered under Context and Application
                val classes = arrayOf<KClass<*>>(
                    Context::class,
                    Application::class
                )
                // The secondary types become the existing ones followed by Context and
                // Application, so an empty list becomes [Context, Application].
                val secondaryTypes = definition.secondaryTypes as Collection<KClass<*>>
                val listX = ArrayList<KClass<*>>(secondaryTypes.size + classes.size)
                listX.addAll(secondaryTypes)
                listX.addAll(classes)
                definition.secondaryTypes = listX

                // Each class maps to the same factory, so resolving either Context or Application
                // returns the one singleton.
                for (k in classes) {
                    module.mappings[indexKey(
                        k,
                        definition.qualifier,
                        definition.scopeQualifier
                    )] = beanDefinition
                }
            }
            else -> {
                // Without an Application, only the Context primary type is indexed, with no
                // secondary mappings.
                val definitionLambda = AppContextProviderLambda(mode0Arg0, 1)
                val definition = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    Context::class,
                    null,
                    definitionLambda,
                    Kind.Singleton
                )
                val beanDefinition = SingleInstanceFactory(definition)
                module.indexPrimaryType(beanDefinition)
                if (module._createdAtStart) {
                    module.eagerInstances.add(beanDefinition)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val bundle = p1 as Bundle?
            val navController = NavHostController(mode0Arg0).apply { navigatorProvider.addNavigator(ComposeNavigator()); navigatorProvider.addNavigator(DialogNavigator()) }
            navController.restoreState(bundle)
            navController
        }

        1 -> {
            val koinApplication = p1 as KoinApplication
            val koin = koinApplication.koin
            // The declare step is logged only when the logger's level admits INFO.
            if ((koin.logger as Logger).isAt(Level.INFO) && (koin.logger as Logger).isAt(Level.INFO)) {
                koin.logger.info("[init] declare Android Context")
            }
            if (mode0Arg0 is Application) {
                val moduleLambda = p_2(mode0Arg0, 5)
                // Each call gets a fresh module, which the nested instance fills before it is
                // loaded.
                val module = Module(false)
                moduleLambda.invoke(module)
                koin.loadModules(listOf(module))
            } else {
                val moduleLambda = p_2(mode0Arg0, 6)
                val module = Module(false)
                moduleLambda.invoke(module)
                koin.loadModules(listOf(module))
            }
            Unit
        }

        2, 3 -> {
            val externalContext = p1 as LifecycleListener
            // Mode 2 reports the context as created, and mode 3 reports it as attached.
            if (mode == 2) {
                externalContext.onContextCreated(mode0Arg0)
            } else {
                externalContext.onContextAttached(mode0Arg0)
            }
            Unit
        }

        4 -> {
            val name = p1 as String
            // Opens the preferences file named by the argument in private mode and returns it.
            mode0Arg0.getSharedPreferences(name, Context.MODE_PRIVATE)
        }

        5 -> {
            configureModule(p1 as Module)
            Unit
        }

        else -> {
            configureModule(p1 as Module)
            Unit
        }
    }
}
