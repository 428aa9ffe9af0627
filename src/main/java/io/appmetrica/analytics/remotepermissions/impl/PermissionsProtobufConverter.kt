/*
 * Converts permission sets between a model and its protobuf form as UTF-8 byte arrays; the untyped
 * fromModel and toModel cast their input and delegate to the typed pair.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

internal class PermissionsProtobufConverter : ProtobufConverter {
    override fun fromModel(value: Any): Any = toProto(value as PermissionsModel)
    override fun toModel(value: Any): Any = fromProto(value as PermissionsProto)

    fun fromProto(value: PermissionsProto): PermissionsModel {
        // A null array becomes an empty set, and duplicate entries collapse into one.
        return PermissionsModel(value.permissions?.map { s ->  String(s) }?.toSet() ?: emptySet())
    }

    fun toProto(value: PermissionsModel): PermissionsProto {
        return PermissionsProto().apply {
            permissions = value.permissions.map { it.toByteArray() }.toTypedArray()
        }
    }
}
