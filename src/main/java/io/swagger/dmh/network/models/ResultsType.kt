/*
 * Parcelable class with no properties, so its instances carry no data.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ResultsType : Parcelable
