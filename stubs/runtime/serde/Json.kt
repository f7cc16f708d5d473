// Stand-in for the runtime package aws.smithy.kotlin.runtime.serde.json: a small working replacement
// written from this project's callers. JSON is read and written by jackson-core's streaming API.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.RoundingMode

public class JsonSerialName(public val name: String) : FieldTrait

private val jsonFactory = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().firstOrNull()?.name
        ?: throw IllegalStateException("field descriptor has no JsonSerialName")

/**
 * Reads one JSON document. Nested document deserializers share this instance, and so its parser,
 * which each struct, list and value read moves forward; one token may be looked at ahead.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = jsonFactory.createParser(payload)
    private var peeked: JsonToken? = null
    private var hasPeeked = false

    private fun read(): JsonToken? = try {
        parser.nextToken()
    } catch (e: IOException) {
        throw DeserializationException("invalid JSON: ${e.message}", e)
    }

    private fun next(): JsonToken? = if (hasPeeked) {
        hasPeeked = false
        peeked
    } else {
        read()
    }

    private fun peek(): JsonToken? {
        if (!hasPeeked) {
            peeked = read()
            hasPeeked = true
        }
        return peeked
    }

    private fun expect(vararg tokens: JsonToken) {
        val token = next()
        if (token !in tokens) throw DeserializationException("expected ${tokens.joinToString(" or ")} but found $token")
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        expect(JsonToken.START_OBJECT)
        return StructIterator(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator {
        expect(JsonToken.START_ARRAY)
        return ListIterator()
    }

    private open inner class Values : PrimitiveDeserializer {
        override fun deserializeString(): String {
            expect(JsonToken.VALUE_STRING)
            return parser.text
        }

        override fun deserializeInt(): Int {
            expect(JsonToken.VALUE_NUMBER_INT)
            return parser.intValue
        }

        override fun deserializeDouble(): Double {
            expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
            return parser.doubleValue
        }

        override fun deserializeBoolean(): Boolean = when (next()) {
            JsonToken.VALUE_TRUE -> true
            JsonToken.VALUE_FALSE -> false
            else -> throw DeserializationException("expected a boolean")
        }

        /**
         * The format argument is ignored: only a JSON number is accepted, read as epoch seconds,
         * whereas the runtime reads the timestamp in the format it is given, such as an ISO-8601
         * string.
         */
        override fun deserializeInstant(format: TimestampFormat): Instant {
            expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
            val value = parser.decimalValue
            val seconds = value.setScale(0, RoundingMode.FLOOR)
            val nanos = value.subtract(seconds).movePointRight(9).setScale(0, RoundingMode.HALF_UP)
            return Instant.fromEpochSeconds(seconds.longValueExact(), nanos.toInt())
        }
    }

    private inner class StructIterator(private val descriptor: SdkObjectDescriptor) : Values(), FieldIterator {
        override fun findNextFieldIndex(): Int? {
            while (true) {
                when (next()) {
                    JsonToken.END_OBJECT -> return null
                    JsonToken.FIELD_NAME -> {
                        val name = parser.currentName()
                        // an explicit null is the same as an absent key
                        if (peek() == JsonToken.VALUE_NULL) {
                            next()
                            continue
                        }
                        return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: -1
                    }
                    else -> throw DeserializationException("expected a field name or the end of an object")
                }
            }
        }

        override fun skipValue() {
            val token = next()
            if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) parser.skipChildren()
        }
    }

    private inner class ListIterator : Values(), ElementIterator {
        override fun hasNextElement(): Boolean {
            if (peek() != JsonToken.END_ARRAY) return true
            next()
            return false
        }

        override fun nextHasValue(): Boolean {
            if (peek() != JsonToken.VALUE_NULL) return true
            next()
            return false
        }
    }
}

public class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val output = ByteArrayOutputStream()
    private val generator = jsonFactory.createGenerator(output)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeString(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeNumber(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Double) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeNumber(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeBoolean(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeStartArray()
        block()
        generator.writeEndArray()
    }

    override fun endStruct() {
        generator.writeEndObject()
    }

    override fun serializeString(value: String) {
        generator.writeString(value)
    }

    override fun serializeSdkSerializable(value: SdkSerializable) {
        value.serialize(this)
    }

    public fun toByteArray(): ByteArray {
        generator.flush()
        return output.toByteArray()
    }
}
