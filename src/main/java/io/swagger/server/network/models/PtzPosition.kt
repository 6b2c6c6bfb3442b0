/*
 * Builds a Serializable network PtzPosition from the model class of the same name; only id may be
 * null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class PtzPosition(val id: Int? = null, val name: String, val updatedAt: Double, val screenshotUrlTemplate: String) :
    Serializable

/**
 * The receiver is fully qualified because the local PtzPosition shadows the model one.
 */
fun io.swagger.server.model.PtzPosition.convert() : PtzPosition {

    return PtzPosition(
        id = this.id,
        name = this.name,
        updatedAt = this.updatedAt,
        screenshotUrlTemplate = this.screenshotUrlTemplate
    )
}
