/*
 * Reads a boolean property of any object by reflection, matching a snake-case name against the
 * object's declared fields.
 */
package ru.quadenex.videocomfort.model

import ru.quadenex.videocomfort.extensions.toSnakeCaseLower

object BooleanFieldReader {

    /**
     * Возвращает значение булева поля объекта [obj], преобразованное имя которого совпадает с [name]
     * без учёта регистра; иначе false.
     */
    @JvmStatic
    fun getBooleanField(obj: Any, name: String): Boolean {
        // Only fields declared on the runtime class are scanned, not inherited ones, and the first
        // name match returns, even when that field is not a Boolean.
        obj.javaClass.declaredFields.forEach { field ->
            if (!field.isSynthetic) {
                val fieldName = field.name
                if (fieldName.toSnakeCaseLower().equals(name, true)) {
                    return try {
                        // Opens private backing fields for reading; any failure here or in get
                        // yields false.
                        field.isAccessible = true
                        val value = field.get(obj)
                        if (value is Boolean) {
                            value
                        } else {
                            false
                        }
                    } catch (t: Throwable) {
                        false
                    }
                }
            }
        }
        return false
    }
}
