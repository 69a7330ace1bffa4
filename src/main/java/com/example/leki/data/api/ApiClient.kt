/*
 * Builds one shared Retrofit instance on a single OkHttp client and exposes the typed service
 * interfaces created from it, so every call made through these services passes the same
 * interceptor chain. Each request gets JSON headers plus the stored API key, except login calls.
 * On a 401, a 403, or an HTML login page where JSON was expected, the stored preferences are
 * cleared, and an HTML reply to an API call is rewritten into a JSON 401. Property initializers
 * run top to bottom, so the client and Gson must exist before retrofit, and retrofit before the
 * service fields.
 */
package com.example.leki.data.api

import android.util.Log
import com.example.leki.util.Prefs
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class ApiClient @Inject constructor(
    private val prefs: Prefs
) {
    /**
     * Lenient mode lets Gson accept slightly malformed JSON instead of throwing during conversion.
     */
    private val gson: Gson = GsonBuilder()
        .setLenient() // Pozwala na lenient parsing
        .create()

    /**
     * Order matters here. Requests pass these interceptors top to bottom, and responses come back
     * bottom to top. Logging is innermost, so it shows the headers added by the auth interceptor
     * and the raw server response's status and headers before any rewrite. The error interceptor
     * also sees the 401 made by the response interceptor.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(createAuthInterceptor())
        .addInterceptor(createErrorInterceptor())
        .addInterceptor(createResponseInterceptor())
        .addInterceptor(createLoggingInterceptor())
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("leki.api.url", "https://api.pharmacy.example/api/v1/"))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * Each service is created once here and shared through this singleton, all using the same
     * client, converter and base URL.
     */
    val authApi: AuthApi = retrofit.create(AuthApi::class.java)
    val medicationApi: MedicationApi = retrofit.create(MedicationApi::class.java)
    val reminderApi: ReminderApi = retrofit.create(ReminderApi::class.java)
    val intakeApi: IntakeApi = retrofit.create(IntakeApi::class.java)
    val cartApi: CartApi = retrofit.create(CartApi::class.java)
    val notificationApi: NotificationApi = retrofit.create(NotificationApi::class.java)
    val statsApi: StatsApi = retrofit.create(StatsApi::class.java)
    val barcodeApi: BarcodeApi = retrofit.create(BarcodeApi::class.java)

    private fun createAuthInterceptor(): Interceptor {
        return Interceptor { chain ->
            val original = chain.request()
            val url = original.url.toString()
            
            // Endpoint logowania nie wymaga API key
            val isLoginEndpoint = url.contains("/auth/login")
            
            val builder = original.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")

            val apiKey = prefs.getApiKey()
            if (apiKey.isNotEmpty() && !isLoginEndpoint) {
                builder.addHeader("X-API-Key", apiKey)
                Log.d("ApiClient", "🔑 Adding X-API-Key header for URL: $url")
                Log.d("ApiClient", "API Key length: ${apiKey.length}")
            } else if (!isLoginEndpoint) {
                Log.w("ApiClient", "⚠️ No API key available for authenticated request: $url")
            }

            val request = builder.build()
            
            // Log headers
            Log.d("ApiClient", "Request headers for $url:")
            // The key value itself is never printed; for example a 32-character key logs as "***
            // (32 chars)".
            request.headers.forEach { pair ->
                val value = if (pair.first == "X-API-Key") {
                    "*** (${pair.second.length} chars)"
                } else {
                    pair.second
                }
                Log.d("ApiClient", "  ${pair.first}: $value")
            }
            
            chain.proceed(request)
        }
    }

    private fun createErrorInterceptor(): Interceptor {
        return Interceptor { chain ->
            val response = chain.proceed(chain.request())
            
            // Handle common error responses
            when (response.code) {
                // Any 401 or 403, including the 401 synthesized by the response interceptor
                // further down the chain, wipes all stored preferences, not only the key; the
                // response itself is passed on unchanged.
                401, 403 -> {
                    // Authentication error - clear stored credentials
                    prefs.clearAll()
                }
            }
            
            response
        }
    }

    /**
     * As an application interceptor, proceed returns the final response after OkHttp has followed
     * redirects, and priorResponse links back to the redirect that led there.
     */
    private fun createResponseInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            val response = chain.proceed(request)
            
            val requestUrl = request.url.toString()
            val responseUrl = response.request.url.toString()
            val contentType = response.header("Content-Type") ?: ""
            
            // Sprawdź, czy doszło do przekierowania
            val priorResponse = response.priorResponse
            val wasRedirected = priorResponse != null
            
            if (wasRedirected) {
                Log.w("ApiClient", "⚠️ Request was redirected!")
                Log.w("ApiClient", "Original URL: ${priorResponse?.request?.url}")
                Log.w("ApiClient", "Final URL: $responseUrl")
                Log.w("ApiClient", "Redirect code: ${priorResponse?.code}")
            }
            
            Log.d("ApiClient", "Response for $requestUrl: code=${response.code}, content-type=$contentType")
            
            // Sprawdź, czy odpowiedź jest HTML zamiast JSON
            val isApiEndpoint = requestUrl.contains("/api/v1/") && !requestUrl.contains("/auth/login")
            // By operator precedence the URL test reads as "/users/login" or ("/login" and not
            // "/api/v1/"), so a redirect to a login path still under /api/v1/ counts only if it
            // contains /users/login.
            val wasRedirectedToLogin = isApiEndpoint && 
                wasRedirected && 
                (responseUrl.contains("/users/login") || responseUrl.contains("/login") && !responseUrl.contains("/api/v1/"))
            val isHtmlContentType = contentType.contains("text/html")
            
            // A redirected 200 is inspected too, because a login page can arrive with status 200
            // after the redirect; if its body then is not HTML, the untouched response is returned
            // at the end of this branch without the content-type warning.
            if (isApiEndpoint && (wasRedirectedToLogin || isHtmlContentType || (response.code == 200 && wasRedirected))) {
                // Sprawdź, czy w odpowiedzi jest HTML (strona logowania)
                val body = response.body
                if (body != null) {
                    try {
                        // Użyj source() zamiast string() aby uniknąć konsumowania ciała
                        val source = body.source()
                        source.request(1024) // Czytaj tylko pierwsze 1KB
                        val buffer = source.buffer
                        // Reading from a clone leaves the buffered bytes in place for the
                        // converter downstream; the buffer may hold more than requested, so the
                        // read is capped at 1024 bytes, or less when the body is shorter.
                        val bodyStart = buffer.clone().readUtf8(1024L.coerceAtMost(buffer.size))
                        
                        // The last test groups as "login" and "form" together, both required
                        // anywhere in the first kilobyte, and decides only when none of the
                        // earlier tests matched.
                        val isHtml = wasRedirectedToLogin || 
                            isHtmlContentType ||
                            bodyStart.trimStart().startsWith("<!DOCTYPE") ||
                            bodyStart.trimStart().startsWith("<html") ||
                            bodyStart.contains("login") && bodyStart.contains("form")
                        
                        if (isHtml) {
                            Log.e("ApiClient", "⚠️ Received HTML instead of JSON!")
                            Log.e("ApiClient", "Request URL: $requestUrl")
                            Log.e("ApiClient", "Response URL: $responseUrl")
                            if (wasRedirected) {
                                Log.e("ApiClient", "⚠️ Server redirected (${priorResponse?.code}) to login page - API key may be invalid or expired")
                                Log.e("ApiClient", "Original request headers: ${request.headers.names()}")
                            }
                            Log.e("ApiClient", "Response code: ${response.code}")
                            Log.e("ApiClient", "Response body preview: ${bodyStart.take(500)}")
                            
                            // Wyczyść API key, ponieważ serwer nie akceptuje go lub wygasł
                            Log.e("ApiClient", "Clearing API key due to HTML response or redirect to login")
                            prefs.clearAll()
                            
                            // Zwróć JSON z błędem 401 zamiast HTML
                            val errorBody = """{"status":"error","message":"Authentication failed. Please login again.","data":null}"""
                            val newBody = errorBody.toResponseBody("application/json; charset=utf-8".toMediaType())
                            // The rewritten 401 keeps the original request and other headers but
                            // swaps in a small JSON error body, so the Gson converter can parse it
                            // and the error interceptor above clears preferences again.
                            return@Interceptor response.newBuilder()
                                .body(newBody)
                                .code(401)
                                .message("Unauthorized")
                                .removeHeader("Content-Type")
                                .addHeader("Content-Type", "application/json")
                                .build()
                        }
                    } catch (e: Exception) {
                        // Ignoruj błędy odczytu ciała, ale zaloguj
                        Log.w("ApiClient", "Failed to read response body: ${e.message}")
                    }
                }
                // Also reached when the body is null or reading it threw, in which case the
                // original response goes through unmodified.
                return@Interceptor response
            }
            
            // Ostrzeż o nieoczekiwanym Content-Type dla endpointu API
            if (!contentType.contains("application/json") && 
                response.code != 204 && 
                isApiEndpoint &&
                !isHtmlContentType) {
                // Only a log warning; such responses are still returned as they are, and 204 is
                // excluded since it carries no body.
                Log.w("ApiClient", "Unexpected content type: $contentType for URL: $requestUrl")
            }
            
            response
        }
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.HEADERS
            // Level HEADERS logs no bodies, which carry the login password and the issued key, and
            // redacting keeps the key out of the logged headers.
            redactHeader("X-API-Key")
        }
    }
}
