/*
 * Converts switch settings between RuleSwitcherType and RuleSwitcher by passing each enum through
 * its string value, not its constant name.
 */
@file:JvmName("RuleSwitcherTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.RuleSwitcher

fun RuleSwitcherType.toRuleSwitcher()= RuleSwitcher().apply {
        // The labelled receiver is needed because inside apply a plain pushes would refer to the
        // new RuleSwitcher's own field.
        pushes = RuleSwitcher.PushesEnum.fromValue(this@toRuleSwitcher.pushes?.value)
        microphone = RuleSwitcher.MicrophoneEnum.fromValue(this@toRuleSwitcher.microphone?.value)
        transmission = RuleSwitcher.TransmissionEnum.fromValue(this@toRuleSwitcher.transmission?.value)
}

fun RuleSwitcher.toRuleSwitcherType() = RuleSwitcherType(
        RuleSwitcherType.PushesEnum.from(pushes?.value),
        RuleSwitcherType.MicrophoneEnum.from(microphone?.value),
        RuleSwitcherType.TransmissionEnum.from(transmission?.value)

)
