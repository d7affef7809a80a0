/*
 * Checks the identity models in two ways: JSON through kotlinx.serialization and Android Parcels.
 * `decode` reads with a Json that skips unknown keys. The tests cover defaults for absent fields,
 * an encode-then-decode round trip, rejection when `identity` is absent, and Parcel round trips.
 * Those round trips cover IdentityResponse and the Connected, Authorized and Anonymous states,
 * written one after another into a single parcel.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IdentityModelsTest {

    /**
     * The "claims" object becomes `identity`: given_name "Ana" reads as `firstname`, and gender
     * "female" as Gender.FEMALE. Its "unknown" key passes only because `decode` skips unknown
     * keys.
     */
    private static final String IDENTITY_JSON = "{\"sub\":\"user-1\",\"claims\":{\"given_name\":\"Ana\",\"family_name\":\"Lee\","
            + "\"gender\":\"female\",\"email_verified\":true,\"unknown\":1},\"roles\":[{\"id\":\"r\",\"value\":\"member\"}]}";

    private static IdentityResponse decode(String json) {
        // This calls Kotlin's Json builder function from Java, starting from Json.Default's
        // settings. The lambda must return Unit.INSTANCE.
        Json lenient = kotlinx.serialization.json.JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return kotlin.Unit.INSTANCE;
        });
        // decodeFromString's generic result is an Object to Java, so it is cast.
        return (IdentityResponse) lenient.decodeFromString(IdentityResponse.Companion.serializer(), json);
    }

    @Test
    public void identityResponseDecodesWithDefaultsAndRoundTrips() {
        IdentityResponse response = decode(IDENTITY_JSON);
        assertEquals("user-1", response.sub);
        assertEquals("Ana", response.identity.firstname);
        assertEquals(Gender.FEMALE, response.identity.gender);
        assertTrue(response.identity.emailVerified);
        // Absent fields take their defaults: "" for text, empty lists.
        assertEquals("", response.location);
        assertTrue(response.identifiers.isEmpty());
        assertEquals(Arrays.asList(new IdValueModel("r", "member")), response.roles);

        // Encoding uses the default Json, and decoding the output must give an equal response.
        // That shows every field is written back.
        String encoded = Json.Default.encodeToString(IdentityResponse.Companion.serializer(), response);
        assertEquals(response, decode(encoded));
    }

    @Test
    public void identityResponseWithoutIdentityIsRejected() {
        try {
            decode("{\"sub\":\"user-1\"}");
            // Reached only if decoding returns without throwing.
            fail("identity is required");
        } catch (SerializationException expected) {
            // MissingFieldException
        }
    }

    @Test
    public void identityResponseSurvivesAParcel() {
        IdentityResponse response = decode(IDENTITY_JSON);
        Parcel parcel = Parcel.obtain();
        response.writeToParcel(parcel, 0);
        // Rewinds to the start, since reading goes on from the current position, which is at the
        // end after writing.
        parcel.setDataPosition(0);
        IdentityResponse read = IdentityResponse.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(response, read);
    }

    @Test
    public void authStatesSurviveAParcel() {
        Connected connected = new Connected("token", "refresh", "id", true, decode(IDENTITY_JSON), null);
        Parcel parcel = Parcel.obtain();
        connected.writeToParcel(parcel, 0);
        // Three objects are written back to back. Reading them in the same order relies on each
        // CREATOR consuming exactly what its writeToParcel wrote.
        new Authorized("token2", "id2", null).writeToParcel(parcel, 0);
        new Anonymous(null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(connected, Connected.CREATOR.createFromParcel(parcel));
        assertEquals(new Authorized("token2", "id2", null), Authorized.CREATOR.createFromParcel(parcel));
        assertEquals(new Anonymous(null), Anonymous.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
