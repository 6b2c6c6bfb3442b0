/*
 * Checks and normalizes contact strings. Phones keep only digits and '+', and 11-digit numbers
 * starting with 8 or 7 get a "+7" prefix. parseContact classifies a string as e-mail (None), as a
 * 12-character phone, or as null.
 */
package ru.quadenex.videocomfort.utility

import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.dmh.data.persistence.entities.FlatEntity

/**
 * @apiNote Класс проверки и форматирования контактов (телефон, e-mail)
 *
 */
@ApplicationScope
class EmailValidator @Inject constructor() {

    companion object {}

    sealed class ContactResult {
        object None : ContactResult()
        data class Phone(val formattedPhone: String) : ContactResult()
    }

    /**
     * Empty number gives false. A non-integer number makes toInt() throw NumberFormatException.
     */
    fun hasContactWithId(nearbyFlats: List<FlatEntity>, number: String) =
        nearbyFlats
            .find { number.isNotEmpty() && it.number == number.toInt() } != null

    /**
     * matches requires the whole string to fit, with a final domain part of 2 to 4 letters.
     */
    fun isValidEmail(target: String): Boolean =
        Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}").matches(target)

    fun parseContact(contact: String): ContactResult? {
        val phone = formatPhone(contact)
        return when {
            // E-mail is tested first; the phone is formatted beforehand regardless.
            isValidEmail(contact) -> ContactResult.None
            phone.length == 12 -> ContactResult.Phone(phone)
            else -> null
        }
    }

    fun formatPhone(phoneRaw: String, doFormatting: Boolean = false): String {
        var phone = phoneRaw
            .filter { it.isDigit() || it == '+' }
        // "8 (912) 345-67-89" filters to "89123456789", which becomes "+79123456789", 12
        // characters.
        if (phone.length == 11 && phone.startsWith("8")) {
            phone = phone.replaceRange(0, 1, "+7")
        }
        else if (phone.length == 11 && phone.startsWith("7")) {
            phone = "+$phone"
        }
        // Turns "+79123456789" into "+7 912 345 67 89". A result shorter than 12 characters makes
        // substring throw.
        return if (doFormatting) "${phone.substring(0..1)} ${phone.substring(2..4)} ${phone.substring(5..7)} ${phone.substring(8..9)} ${phone.substring(10..11)}"
        else phone
    }
}
