package auth

import android.app.Application

/**
 * The storage the login SDK's captcha service keeps its data in, bound to the application (a
 * single in the SDK's captcha module).
 */
class StorageProvider(val context: Application)
