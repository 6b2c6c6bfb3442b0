/*
 * Sends analytics events for three steps of an order flow (a create-order click after a price
 * lookup, a payment request and a key registration) through the injected CompositeMetrics. Each
 * track method matches a nested sealed result and sends it under a fixed event name. Every map
 * carries response_type, "success" or "error". Error cases add error_message to the fields their
 * Success case sends. No state is kept, so the methods can be called in any order.
 */
package unnamed

import javax.inject.Inject
import ru.quadenex.videocomfort.metrics.CompositeMetrics

class OrderMetricsTracker @Inject constructor(private val metrics: CompositeMetrics) {

    fun trackCreateOrderClick(response: PriceResponse) {
        // The when is an expression over a sealed class, so a new PriceResponse subclass will not
        // compile until it gets a map here.
        metrics.sendMetric(
            "click_on_create_order",
            when (response) {
                is PriceResponse.Success -> mapOf(
                    "response_type" to "success",
                    "price_for_one_key" to response.priceForOneKey
                )
                is PriceResponse.Error -> mapOf(
                    "response_type" to "error",
                    "error_message" to response.errorMessage
                )
            }
        )
    }

    fun trackOrderPayment(request: OrderPaymentRequest) {
        // total_price is not passed in but derived as keysCount times priceForOneKey, so 3 keys at
        // 150 give 450. The contact is split into its type label and its raw value, which is sent
        // as user_contact_info.
        metrics.sendMetric(
            "order_payment_request",
            when (request) {
                is OrderPaymentRequest.Success -> mapOf(
                    "response_type" to "success",
                    "price_for_one_key" to request.priceForOneKey,
                    "total_price" to request.keysCount * request.priceForOneKey,
                    "keys_count" to request.keysCount,
                    "user_contact_type" to request.userContact.type,
                    "user_contact_info" to request.userContact.value
                )
                is OrderPaymentRequest.Error -> mapOf(
                    "response_type" to "error",
                    "price_for_one_key" to request.priceForOneKey,
                    "total_price" to request.keysCount * request.priceForOneKey,
                    "keys_count" to request.keysCount,
                    "user_contact_type" to request.userContact.type,
                    "user_contact_info" to request.userContact.value,
                    "error_message" to request.errorMessage
                )
            }
        )
    }

    fun trackKeyRegistration(result: KeyRegistrationResult) {
        // Both cases send the key name and number, so a failed registration can still be matched
        // to its key.
        metrics.sendMetric(
            "register_order_key",
            when (result) {
                is KeyRegistrationResult.Success -> mapOf(
                    "response_type" to "success",
                    "key_name" to result.keyName,
                    "key_number" to result.keyNumber
                )
                is KeyRegistrationResult.Error -> mapOf(
                    "response_type" to "error",
                    "key_name" to result.keyName,
                    "key_number" to result.keyNumber,
                    "error_message" to result.errorMessage
                )
            }
        )
    }

    sealed class PriceResponse {
        data class Success(val priceForOneKey: Int) : PriceResponse()
        data class Error(val errorMessage: String) : PriceResponse()
    }

    sealed class OrderPaymentRequest {
        data class Success(
            val priceForOneKey: Int,
            val keysCount: Int,
            val userContact: UserContact
        ) : OrderPaymentRequest()

        data class Error(
            val priceForOneKey: Int,
            val keysCount: Int,
            val userContact: UserContact,
            val errorMessage: String
        ) : OrderPaymentRequest()

        /**
         * Each subclass fixes type to "email" or "phone", and trackOrderPayment reports that as
         * user_contact_type. These are plain classes, so two contacts with equal values are not
         * equal.
         */
        sealed class UserContact(val type: String, val value: String) {
            class Email(value: String) : UserContact("email", value)
            class Phone(value: String) : UserContact("phone", value)
        }
    }

    sealed class KeyRegistrationResult {
        data class Success(val keyName: String, val keyNumber: String) : KeyRegistrationResult()
        data class Error(val keyName: String, val keyNumber: String, val errorMessage: String) : KeyRegistrationResult()
    }

    companion object
}
