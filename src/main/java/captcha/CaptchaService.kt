package captcha

import auth.StorageProvider

/**
 * The login SDK's captcha service; every instance shares the SDK's single [StorageProvider].
 */
class CaptchaService(val storageProvider: StorageProvider)
