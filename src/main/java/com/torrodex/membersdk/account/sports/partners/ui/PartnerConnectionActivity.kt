/*
 * Runs a partner login page in a WebView and reports errors back to the caller as an activity
 * result. onCreate sets up cookies and web settings and attaches a PartnerWebViewClient. It then
 * asks the Koin-provided view model for the login URL inside lifecycleScope. On success the URL
 * loads in the WebView. Any exception goes to handleLoginError, which hides the loading view and
 * finishes with RESULT_CANCELED. The result carries an ERROR code and an optional
 * ERROR_DESCRIPTION taken from the HTTP error body when one can be decoded.
 */
package com.torrodex.membersdk.account.sports.partners.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import databinding.PartnerConnectionBinding

import kotlinx.coroutines.launch

import app.json.ErrorModel as LoginError

import app.json.ErrorMapper.json

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import di.SdkKoinHolder

import partner.CookieRemovalCallback
import partner.LoginRequestType
import partner.PartnerWebViewClient

class PartnerConnectionActivity : AppCompatActivity(), KoinComponent {
    // Its view model is in the member SDK's own Koin, as for the SDK's other screens.
    override fun getKoin(): Koin = SdkKoinHolder.koin()

    private lateinit var binding: PartnerConnectionBinding

    private val viewModel: PartnerConnectionViewModel by viewModel()

    /**
     * Passed to the view model with the partner id; no code in this class reassigns it.
     */
    private var loginRequestType: LoginRequestType = LoginRequestType.GET_PARTNER_LOGIN_URL

    /**
     * Read lazily from the launching intent the first time it is used; it is null when the
     * "PARTNER_ID" extra is absent and is passed on unchanged.
     */
    private val partnerId by lazy { intent.getStringExtra("PARTNER_ID") }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PartnerConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        cookieManager.setAcceptThirdPartyCookies(binding.webview, true)
        // Removal runs asynchronously, and its completion goes to CookieRemovalCallback rather
        // than being awaited before the URL request starts.
        cookieManager.removeAllCookies(CookieRemovalCallback())

        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true

        // The client gets this activity as its constructor argument.
        val webViewClient = PartnerWebViewClient(this@PartnerConnectionActivity)

        binding.webview.webViewClient = webViewClient

        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed;
        // runCatching sends any thrown exception to handleLoginError instead of crashing.
        lifecycleScope.launch {
            runCatching { viewModel.getPartnerLoginUrl(partnerId, loginRequestType, "", "") }
                .onSuccess { binding.webview.loadUrl(it) }
                .onFailure { handleLoginError(it) }
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        binding.loadingLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the WebView's layout space while the loading layout is
        // shown.
        binding.webview.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    private fun finishWithError(errorCode: String, errorDescription: String?) {
        // Callers read the failure from the "ERROR" and "ERROR_DESCRIPTION" extras; the
        // description may be null.
        setResult(RESULT_CANCELED, Intent().putExtra("ERROR", errorCode)
            .putExtra("ERROR_DESCRIPTION", errorDescription))
        finish()
    }

    private fun handleLoginError(e: Throwable) {
        setLoadingState(false)

        when (e) {
            is retrofit2.HttpException -> {
                runCatching {
                    val errorBody =
                        e.response()?.errorBody()?.string()
                    val loginError = errorBody?.let {
                        // If there is no error body, loginError stays null and the result becomes
                        // "Unknown error" with a null description.
                        json.decodeFromString(LoginError.Companion.serializer(), it) as LoginError
                    }
                    finishWithError(
                        loginError?.error ?: "Unknown error",
                        loginError?.errorDescription
                    )
                }.onFailure {
                    // If reading or decoding the body throws, that exception's message, or
                    // "Unknown error", becomes the error code.
                    finishWithError(
                        it.message ?: "Unknown error", null
                    )
                }
            }

            else -> {
                // Non-HTTP failures, such as network exceptions, report only their message.
                finishWithError(
                    e.message ?: "Unknown error", null
                )
            }
        }
    }
}
