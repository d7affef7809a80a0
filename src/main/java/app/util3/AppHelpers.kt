/*
 * Collects assorted helpers: an abstract encoder base whose element methods write a header through
 * encodeElementHeader before passing the value to the matching value encoder, and a companion with
 * helpers for dependency components, coroutine delays, a cached vector icon, zipping user-step
 * files, permissions and settings screens, stream wrappers around files and sockets, and a Compose
 * theme. Every element method keeps the same order, header first and then value, so a subclass
 * tracks its position only in encodeElementHeader. The companion's only mutable state is addIcon
 * and defaultIcon. The theme helpers are linked: AppTheme fills the theme composition locals, and
 * rememberThemeColors reads LocalThemeColors back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.components.ComponentColors
import app.compat.PermissionCompat
import app.compose.ComposerSteps
import app.core.CoreLog
import app.core.FileCipherUtils
import app.descriptors.Descriptor
import app.di.ComponentFactory
import app.di.ServiceComponent
import app.di.ServiceDependency
import app.executors.ExecutorProvider
import app.executors.QueueExecutor
import app.files.EncryptionChecks
import app.files.FileUtils
import app.fragments.BaseFragment
import app.io.BufferedStreamSource
import app.io.DataSource
import app.io.SocketTimeout
import app.io.StreamSink
import app.io.StreamSource
import app.io.Timeout
import app.io.ZipDownloader
import app.io.ZipEntryBuffer
import app.json.JsonName
import app.locator.CoreServiceLocator
import app.platform.SdkVersion
import app.platform.SdkVersionFactory
import app.reports.ReproReport
import app.repro.DirectoryOperation
import app.repro.FileListTask
import app.repro.ReproScreenshotsDirectory
import app.serialization.ElementSerializer
import app.serialization.SerializationStrategy
import app.shared.utils.AttachmentsUtility
import app.shared.utils.UriEntry
import app.storage.ReproDirectory
import app.structures.StructureDescriptor
import app.text.Strings
import app.versions.VersionExtractor
import app.vitamin.CompatUtils
import app.vitamin.LocalRippleStyle
import app.vitamin.LocalShapes
import app.vitamin.LocalThemeColors
import app.vitamin.LocalThemeTypography
import app.vitamin.RippleStyle
import app.vitamin.Shapes
import app.vitamin.ThemeColors
import app.vitamin.ThemeTypography
import app.vitamin.ThemedContent
import app.vitamin.darkThemeColors
import app.vitamin.defaultRippleStyle
import app.vitamin.defaultShapes
import app.vitamin.defaultTypography
import app.vitamin.lightThemeColors
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import serial.encoding.CompositeEncoder
import serial.encoding.Encoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.net.Socket
import java.util.concurrent.ExecutionException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Base encoder that turns element-level calls into a header call followed by a plain value call,
 * so subclasses implement the value encoders and encodeElementHeader.
 */
public abstract class AppHelpers : DifficultyLevelDto, Encoder, CompositeEncoder {

    public abstract val currentTag: String?

    override public abstract fun encodeBoolean(value: Boolean)

    override public abstract fun encodeByte(value: Byte)

    override public abstract fun encodeChar(value: Char)

    override public abstract fun encodeDouble(value: Double)

    override public abstract fun encodeFloat(value: Float)

    override public abstract fun encodeInline(descriptor: Descriptor): Encoder

    override public abstract fun encodeInt(value: Int)

    override public abstract fun encodeLong(value: Long)

    override public abstract fun encodeShort(value: Short)

    override public abstract fun encodeString(value: String)

    override public abstract fun encodeSerializableValue(serializer: SerializationStrategy, value: Any?)

    /**
     * Writes the header for element index, then returns the inline encoder for that element's own
     * descriptor, so the caller writes the element's value through the returned encoder.
     */
    public open fun beginElement(descriptor: StructureDescriptor, index: Int): Encoder {
        encodeElementHeader(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    public open fun encodeDoubleElement(descriptor: Descriptor, index: Int, value: Double) {
        encodeElementHeader(descriptor, index)
        encodeDouble(value)
    }

    /**
     * Unlike its siblings, this takes the descriptor last, after index and value; callers must
     * pass arguments in this order.
     */
    public open fun encodeIntElement(index: Int, value: Int, descriptor: Descriptor) {
        encodeElementHeader(descriptor, index)
        encodeInt(value)
    }

    public open fun encodeSerializableElement(
        descriptor: Descriptor,
        index: Int,
        serializer: SerializationStrategy,
        value: Any?,
    ) {
        encodeElementHeader(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    public open fun encodeStringElement(descriptor: Descriptor, index: Int, value: String) {
        encodeElementHeader(descriptor, index)
        encodeString(value)
    }

    /**
     * Picks how to write after the header. If the serializer's descriptor is nullable, the
     * serializer gets the value as is and handles null itself. If it is not nullable and the value
     * is null, encodeNull is written instead, so a non-nullable serializer never sees null. Any
     * other value goes to encodeSerializableValue.
     */
    override public fun encodeNullableSerializableElement(
        descriptor: Descriptor,
        index: Int,
        serializer: ElementSerializer,
        value: Any?,
    ) {
        encodeElementHeader(descriptor, index)
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
        } else if (value == null) {
            encodeNull()
        } else {
            encodeSerializableValue(serializer, value)
        }
    }

    /**
     * Called first by every element method in this class, before the value is written, so an
     * implementation can record which element comes next.
     */
    public abstract fun encodeElementHeader(descriptor: Descriptor, index: Int)

    public companion object {
        // Cache filled by addIconVector on its first call; defaultIcon is not set in this class.
        public var addIcon: ImageVector? = null

        public var defaultIcon: ImageVector? = null

        public fun createHolder(zipDownloader: ZipDownloader): ZipEntryBuffer = ZipEntryBuffer(zipDownloader)

        // The factory returns the same SdkVersion on every call; it is built once, here, from the
        // two strings.
        public fun of(switchValue: String, color: String): ServiceComponent {
            val sdkVersion = SdkVersion(switchValue, color)
            val builder = ServiceComponent.builder(SdkVersion::class.java)
            builder.type = 1
            builder.factory = ComponentFactory { sdkVersion }
            return builder.build()
        }

        // Unlike of, this declares a required Context dependency and hands creation to
        // SdkVersionFactory, so the SdkVersion is built when the component is resolved rather than
        // here.
        public fun create(color: String, context: VersionExtractor): ServiceComponent {
            val builder = ServiceComponent.builder(SdkVersion::class.java)
            builder.type = 1
            builder.add(ServiceDependency.required(Context::class.java))
            builder.factory = SdkVersionFactory(0, context, color)
            return builder.build()
        }

        // The package URI points the settings action at this app's own entry; NEW_TASK allows the
        // intent to start outside the caller's task.
        public fun newIntentWithUri(launcher: FragmentActivity, action: String): Intent = Intent(action).apply {
            data = Uri.parse("package:${launcher.packageName}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // A value of zero or less returns at once without suspending. For Long.MAX_VALUE nothing
        // is scheduled, so the coroutine stays suspended until it is cancelled. Any other value
        // asks the context's Delay to resume the continuation after timeMillis.
        @OptIn(InternalCoroutinesApi::class)
        public suspend fun delayMillis(timeMillis: Long) {
            if (timeMillis <= 0L) return
            return suspendCancellableCoroutine { continuation ->
                if (timeMillis < Long.MAX_VALUE) {
                    continuation.context.dispatcher.scheduleResumeAfterDelay(timeMillis, continuation)
                }
            }
        }

        /**
         * The [Delay] of this context's interceptor, or the default one when the interceptor has none.
         */
        @OptIn(InternalCoroutinesApi::class)
        public val CoroutineContext.dispatcher: Delay
            get() = get(ContinuationInterceptor) as? Delay ?: DefaultDelay

        /**
         * The "Add" icon, built on first use and cached in [addIcon].
         */
        public fun addIconVector(): ImageVector {
            // Returns the cached vector, so later calls reuse the first instance built.
            addIcon?.let { return it }
            val builder = ImageVector.Builder(
                name = "Add",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            )
            val fill = SolidColor(Color(0xFF000000))
            val pathBuilder = PathBuilder()
            // Traces the outline of a plus sign on the 24-unit viewport: a vertical bar from x 11
            // to 13 spanning y 5 to 19, crossed by a horizontal bar from y 11 to 13 spanning x 5
            // to 19, both centred on 12.
            pathBuilder.moveTo(11.0f, 11.0f)
            pathBuilder.verticalLineTo(5.0f)
            pathBuilder.horizontalLineTo(13.0f)
            pathBuilder.verticalLineTo(11.0f)
            pathBuilder.horizontalLineTo(19.0f)
            pathBuilder.verticalLineTo(13.0f)
            pathBuilder.horizontalLineTo(13.0f)
            pathBuilder.verticalLineTo(19.0f)
            pathBuilder.horizontalLineTo(11.0f)
            pathBuilder.verticalLineTo(13.0f)
            pathBuilder.horizontalLineTo(5.0f)
            pathBuilder.verticalLineTo(11.0f)
            pathBuilder.horizontalLineTo(11.0f)
            pathBuilder.close()
            builder.addPath(
                pathData = pathBuilder.nodes,
                pathFillType = PathFillType.NonZero,
                fill = fill,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineMiter = 4.0f,
            )
            // Stores the built vector in addIcon so the path is built only once.
            return builder.build().also { addIcon = it }
        }

        public fun getDispatcher(holderScope: DataSource): BufferedStreamSource = BufferedStreamSource(holderScope)

        @Throws(InterruptedException::class, ExecutionException::class)
        public fun findScreenshotDir(directory: ReproDirectory, report: ReproReport): File? {
            val dirName = report.screenshotsDirName
            return if (dirName != null) {
                val screenshotsDirectory = directory as ReproScreenshotsDirectory
                val oldDirs = (screenshotsDirectory.executor as QueueExecutor)
                    .submit("repro-screenshots-dir-op-exec", DirectoryOperation(screenshotsDirectory, 2))
                    .get() as List<File>
                oldDirs.firstOrNull { it.name == dirName }
            } else {
                null
            }
        }

        public fun zipUserSteps(applicationContext: Context, userStepFileName: String, outputFile: File): UriEntry {
            // Encrypted files under outputFile are decrypted first, so the zip receives their
            // plain contents.
            for (file in FileUtils.listFiles(outputFile)) {
                if (EncryptionChecks.isEncrypted(file.path)) {
                    FileCipherUtils.decryptFile(file.path)
                }
            }
            val executor = ExecutorProvider.namedExecutor("Files-Encryption")
            var isEncrypted = false
            // When this listing is null, no zip is written: the result stays null and isEncrypted
            // stays false.
            val legacyZipDir = executor.execute(FileListTask(0, outputFile)) as ArrayList<File?>?
            var result: Uri? = null
            if (legacyZipDir != null) {
                val zipName = Strings.concat("usersteps_", userStepFileName)
                // Locks on the FileUtils class, so zipping runs one call at a time for all code
                // that uses this lock.
                synchronized(FileUtils::class.java) {
                    CoreLog.verbose(
                        "IBG-Core",
                        "zipping " + legacyZipDir.size + " files ... ",
                    )
                    var zos: ZipOutputStream? = null
                    try {
                        // The millisecond timestamp in the name keeps repeated zips of the same
                        // user-step name from overwriting one another.
                        val zipFile = File(
                            AttachmentsUtility.attachmentsDirectory(applicationContext) + File.separator + zipName +
                                    "_" + System.currentTimeMillis() + ".zip",
                        )
                        zos = ZipOutputStream(FileOutputStream(zipFile))
                        for (f in legacyZipDir) {
                            // Null entries in the listing are skipped; each remaining file becomes
                            // one zip entry named after the file, without its directory.
                            f?.let { file ->
                                zos.putNextEntry(ZipEntry(file.name))
                                FileUtils.copyInto(file, zos)
                                zos.closeEntry()
                            }
                        }
                        CoreLog.verbose("IBG-Core", "zipping files have been finished successfully, path: " + zipFile.path)
                        result = Uri.fromFile(zipFile)
                    } catch (e: IOException) {
                        CoreLog.error(
                            "IBG-Core",
                            "zipping files went wrong: ${e.message}, time in MS: ${System.currentTimeMillis()}",
                        )
                    } finally {
                        // Closing in finally releases the file on both the success and the failure
                        // path; an error while closing is only printed.
                        try {
                            zos?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                // The zip is encrypted only after its stream has been closed, and isEncrypted
                // reports what encryptFile returned.
                if (result != null && result.path != null) {
                    isEncrypted = FileCipherUtils.encryptFile(result.path!!)
                }
            }

            // This second listing runs whether or not zipping succeeded; every file in it that is
            // not yet encrypted gets encrypted.
            val value = ExecutorProvider.namedExecutor("Files-Encryption")
                .execute(FileListTask(1, outputFile)) as ArrayList<File>?
            if (value != null) {
                for (file in value) {
                    if (!EncryptionChecks.isEncrypted(file.path)) {
                        FileCipherUtils.encryptFile(file.path)
                    }
                }
            }

            return UriEntry(isEncrypted, result)
        }

        // Both conditions must hold: an exception with no cause, or with a null message, gives
        // false.
        public fun isGetsockNameFailure(e: AssertionError): Boolean =
            e.cause != null && e.message?.contains("getsockname failed") ?: false

        /**
         * Returns true if the length of the HTTP request body is at most one megabyte.
         */
        public fun isAtMostOneMegabyte(httpRequestBodyLength: Long): Boolean = httpRequestBodyLength <= 1048576

        // Walks up the parent chain and checks only the ancestors, not the view itself. The walk
        // stops with true at the first registered ancestor, and with false when a parent is not a
        // View, as at the root of the hierarchy.
        public fun hasAncestorMatching(view: View?): Boolean =
            if (view == null) {
                false
            } else {
                val viewParent = view.parent
                if (viewParent is View) {
                    if (CoreServiceLocator.getViewRegistry().contains(viewParent)) {
                        true
                    } else {
                        hasAncestorMatching(viewParent)
                    }
                } else {
                    false
                }
            }

        // The prefix test is case-sensitive: "multipart/form-data" gives true, while
        // "Multipart/form-data" and null give false.
        public fun isMultipart(responseBodyContentType: String?): Boolean =
            responseBodyContentType != null && responseBodyContentType.startsWith("multipart")

        /**
         * Checks if the given permission is granted.
         *
         * @param context    The context that will be used to do the checks.
         * @param permission The permission requested to check.
         * @return true if permission is already granted or the check fails, otherwise returns false.
         */
        public fun hasPermission(context: Context, permission: String): Boolean =
            try {
                val permissionGranted =
                    PermissionCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                // Logs the result of the check before returning it.
                CoreLog.verbose(
                    "IBG-Core",
                    "Permission $permission state is ${if (permissionGranted) "" else "NOT "}granted",
                )
                permissionGranted
            } catch (th: Exception) {
                true
            } catch (er: Error) {
                true
            }

        // True when the view itself or any of its ancestors is in the view registry; a null view
        // gives false.
        public fun isViewIgnored(view: View?): Boolean = view?.let {
            CoreServiceLocator.getViewRegistry().contains(it) || hasAncestorMatching(it)
        } ?: false

        // With a null activity nothing happens. If the app's details screen cannot be opened, the
        // general settings screen is tried; if that also fails, both failures are only logged.
        public fun openAppSettings(activity: FragmentActivity?) {
            activity?.let {
                try {
                    activity.startActivity(
                        newIntentWithUri(
                            activity,
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        ),
                    )
                } catch (ex: ActivityNotFoundException) {
                    CoreLog.error("IBG-Core", "Can't open application settings")
                    try {
                        activity.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (exx: ActivityNotFoundException) {
                        CoreLog.error("IBG-Core", "Can't open settings app")
                    }
                }
            }
        }

        @OptIn(InternalComposeApi::class)
        public fun rememberThemeColors(composer: Composer): ComponentColors {
            composer.startReplaceableGroup(237986485)
            composer.startReplaceableGroup(-1750181571)
            val primaryColors = composer.consume(LocalThemeColors)
            composer.endReplaceableGroup()
            val primary = primaryColors.primary
            composer.startReplaceableGroup(-1750181571)
            val textColors = composer.consume(LocalThemeColors)
            composer.endReplaceableGroup()
            val textPrimary = textColors.textPrimary
            composer.startReplaceableGroup(-1750181571)
            val groupColor = ComposerSteps.readColorInGroup(
                composer,
                false,
                composer.consume(LocalThemeColors),
                -1750181571,
            )
            val surfaceColors = composer.consume(LocalThemeColors)
            composer.endReplaceableGroup()
            val onSurface = surfaceColors.onSurface
            val keys = arrayOf<Any?>(primary, textPrimary, groupColor, onSurface)
            composer.startReplaceableGroup(-568225417)
            var changed = false
            var i = 0
            // Uses non-short-circuit or, so changed is called for all four keys even after one has
            // reported a change, which keeps the composer's stored key slots in step.
            while (i < 4) {
                changed = changed or composer.changed(keys[i])
                i++
            }
            var result = composer.rememberedValue()
            if (changed || result === Composer.Empty) {
                result = ComponentColors(primary, textPrimary, groupColor, onSurface)
                composer.updateRememberedValue(result)
            }
            composer.endReplaceableGroup()
            val componentColors = result as ComponentColors
            composer.endReplaceableGroup()
            return componentColors
        }

        // The onAccepted argument is passed on as the request code of requestPermissions. A null
        // fragment context skips everything and only logs a warning.
        public fun requestPermission(fragment: BaseFragment, permissions: String, onAccepted: Int, onDenied: Runnable, onAlreadyAccepted: Runnable) {
            fragment.context?.let { context ->
                if (!AppHelpers.hasPermission(context, permissions)) {
                    if (!fragment.shouldShowRequestPermissionRationale(permissions)) {
                        onDenied.run()
                    }
                    CoreLog.debug("IBG-Core", "Permission $permissions not granted, requesting it")
                    fragment.requestPermissions(arrayOf(permissions), onAccepted)
                } else {
                    CoreLog.debug("IBG-Core", "Permission $permissions already granted, running after permission granted runnable")
                    onAlreadyAccepted.run()
                }
            } ?: CoreLog.warn("IBG-Core", "couldn't request permission/s {$permissions} due to null context reference.")
        }

        /**
         * Sets the elements of [array] from [from] (inclusive) to [to] (exclusive) to `null`.
         * @throws ArrayIndexOutOfBoundsException if [from] or [to] are out of range of the array indices
         */
        public fun clearRange(from: Int, to: Int, array: Array<Any?>) {
            // When from is equal to or greater than to, the loop does not run and the array is
            // left unchanged.
            var i = from
            while (i < to) {
                array[i] = null
                i++
            }
        }

        @Throws(IOException::class)
        public fun createSocketSink(socket: Socket): StreamSink {
            val timeout = SocketTimeout(socket)
            val outputStream = socket.outputStream
            val sink = StreamSink(outputStream, timeout)
            return StreamSink(timeout, sink)
        }

        // Uses Timeout.NONE, so reads from the file have no deadline; a missing file makes
        // FileInputStream throw FileNotFoundException here.
        public fun openFileSource(file: File): StreamSource = StreamSource(FileInputStream(file), Timeout.NONE)

        // Each call creates a new Timeout for the stream.
        public fun createSource(inputStream: InputStream): StreamSource = StreamSource(inputStream, Timeout())

        @Throws(IOException::class)
        public fun createSocketSource(socket: Socket): StreamSource {
            val timeout = SocketTimeout(socket)
            val inputStream = socket.inputStream
            val source = StreamSource(inputStream, timeout)
            return StreamSource(timeout, source)
        }

        /**
         * Provides [colors], [typography], [ripples] and [shapes] to [content].
         */
        @Composable
        public fun AppTheme(colors: ThemeColors, typography: ThemeTypography, ripples: RippleStyle, shapes: Shapes, content: @Composable () -> Unit,) {
            // remember keeps the first colors object for the life of this composition; each
            // recomposition copies every field of the current colors into it, so LocalThemeColors
            // keeps providing the same instance while its values follow the latest argument.
            val rememberedColors = remember { colors }
            rememberedColors.primary = colors.primary
            rememberedColors.primaryVariant = colors.primaryVariant
            rememberedColors.secondary = colors.secondary
            rememberedColors.secondaryVariant = colors.secondaryVariant
            rememberedColors.background = colors.background
            rememberedColors.surface = colors.surface
            rememberedColors.surfaceVariant = colors.surfaceVariant
            rememberedColors.error = colors.error
            rememberedColors.onPrimary = colors.onPrimary
            rememberedColors.onSecondary = colors.onSecondary
            rememberedColors.onBackground = colors.onBackground
            rememberedColors.onSurface = colors.onSurface
            rememberedColors.onError = colors.onError
            rememberedColors.textPrimary = colors.textPrimary
            rememberedColors.textSecondary = colors.textSecondary
            rememberedColors.textTertiary = colors.textTertiary
            rememberedColors.textDisabled = colors.textDisabled
            rememberedColors.textInverse = colors.textInverse
            rememberedColors.iconPrimary = colors.iconPrimary
            rememberedColors.iconSecondary = colors.iconSecondary
            rememberedColors.iconDisabled = colors.iconDisabled
            rememberedColors.divider = colors.divider
            rememberedColors.border = colors.border
            rememberedColors.borderFocused = colors.borderFocused
            rememberedColors.overlay = colors.overlay
            rememberedColors.scrim = colors.scrim
            rememberedColors.success = colors.success
            rememberedColors.successBackground = colors.successBackground
            rememberedColors.warning = colors.warning
            rememberedColors.warningBackground = colors.warningBackground
            rememberedColors.info = colors.info
            rememberedColors.infoBackground = colors.infoBackground
            rememberedColors.errorBackground = colors.errorBackground
            rememberedColors.link = colors.link
            rememberedColors.buttonPrimary = colors.buttonPrimary
            rememberedColors.buttonPrimaryPressed = colors.buttonPrimaryPressed
            rememberedColors.buttonSecondary = colors.buttonSecondary
            rememberedColors.buttonSecondaryPressed = colors.buttonSecondaryPressed
            rememberedColors.buttonDisabled = colors.buttonDisabled
            rememberedColors.inputBackground = colors.inputBackground
            rememberedColors.inputBorder = colors.inputBorder
            rememberedColors.inputText = colors.inputText
            rememberedColors.inputPlaceholder = colors.inputPlaceholder
            rememberedColors.chipBackground = colors.chipBackground
            rememberedColors.chipText = colors.chipText
            rememberedColors.badgeBackground = colors.badgeBackground
            rememberedColors.badgeText = colors.badgeText
            rememberedColors.shimmer = colors.shimmer
            rememberedColors.shimmerHighlight = colors.shimmerHighlight
            rememberedColors.tooltipBackground = colors.tooltipBackground
            rememberedColors.tooltipText = colors.tooltipText
            rememberedColors.snackbarBackground = colors.snackbarBackground
            rememberedColors.snackbarText = colors.snackbarText
            rememberedColors.highlight = colors.highlight

            CompositionLocalProvider(
                LocalThemeColors provides rememberedColors,
                LocalThemeTypography provides typography,
                LocalRippleStyle provides ripples,
                LocalShapes provides shapes,
            ) {
                // Material components inside content get typography converted from the app's own
                // typography.
                MaterialTheme(typography = CompatUtils.asMaterialTypography(typography)) {
                    content()
                }
            }
        }

        /**
         * Applies [AppTheme] with the light or dark colors; by default the dark ones are used when the
         * configuration is in night mode.
         */
        @Composable
        public fun AppThemeWrapper(
            useDarkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES,
            content: @Composable () -> Unit,
        ) {
            // With the default argument, a configuration in night mode selects darkThemeColors,
            // and any other mode selects lightThemeColors.
            val colors = if (useDarkTheme) darkThemeColors else lightThemeColors
            AppTheme(
                colors = colors,
                typography = defaultTypography,
                ripples = defaultRippleStyle,
                shapes = defaultShapes,
            ) {
                ThemedContent(useDarkTheme, colors, content)
            }
        }

        // Without a JsonName annotation the field's own name is used. With name "a" and an empty
        // alternate, both directions give "a". With alternate "b", serializing gives "a" and the
        // other direction gives "b".
        public fun getAnnotatedName(field: Field, serializeName: Boolean): String =
            field.getAnnotation(JsonName::class.java)?.let { if (serializeName) it.name else it.alternate.ifEmpty { it.name } }
                ?: field.name

        // Runs action with the collector and cause, and always rethrows whatever it throws. If the
        // thrown error is a different object from a non-null cause, the cause is attached to it as
        // suppressed. If the action rethrows cause itself, nothing is attached, because a
        // throwable cannot suppress itself.
        public suspend fun callWithHandler(
            collector: FlowCollector<Any?>,
            action: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
            cause: Throwable?,
        ) {
            try {
                action(collector, cause)
            } catch (e: Throwable) {
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        /**
         * Suspends until the calling coroutine is cancelled.
         */
        public suspend fun awaitUnit(): Nothing = suspendCancellableCoroutine {}

        /**
         * Suspends until [lifecycle] is at least started; the observer is removed afterwards, also on cancellation.
         */
        public suspend fun awaitStarted(lifecycle: Lifecycle) {
            // Returns without suspending when the lifecycle is already at STARTED or RESUMED.
            if (lifecycle.currentState >= Lifecycle.State.STARTED) return
            // Kept outside the suspending block so the finally clause can remove the observer
            // after it was registered.
            var observer: LifecycleObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = object : DefaultLifecycleObserver {
                        override fun onStart(owner: LifecycleOwner) {
                            // Resumes the waiting coroutine when onStart arrives.
                            continuation.resume(Unit)
                        }
                    }
                    observer = startObserver
                    lifecycle.addObserver(startObserver)
                }
            } finally {
                observer?.let { lifecycle.removeObserver(it) }
            }
        }
    }
}
