package at.fensadex.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import at.fensadex.app.FensadexApp;
import at.fensadex.app.StandInServerTest;
import at.fensadex.app.download.OutletRequest;
import at.fensadex.app.entity.Store;
import at.fensadex.app.exception.IncorrectPriceException;
import at.fensadex.app.exception.MissingPublicKeyException;
import at.fensadex.app.exception.PlatformRequestException;
import at.fensadex.app.exception.PurseTransferredException;
import at.fensadex.app.factory.CertificatePinnerProvider;
import at.fensadex.app.factory.NetworkModule;
import at.fensadex.app.factory.PlatformApiProvider;
import at.fensadex.app.factory.StoreLocatorServiceProvider;
import com.peldelio.lotterysupportlibrary.platformservice.entities.LottoBet;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformConfirmRecoveryCodeRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformCreateLottoBetslipRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetAbosRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGetRecoveryCodeRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformInstallationTokenRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformPlayTicketRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateBetslipResponse;

import io.reactivex.Observable;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;


/** The services as NetworkModule builds them, against the stand-in server of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class PlatformApiTest extends StandInServerTest {

    private NetworkModule module;
    private PlatformApi api;

    @Before
    public void buildServices() {
        module = new NetworkModule((FensadexApp) RuntimeEnvironment.getApplication());
        // The API gets the module's certificate pinner through the same providers the object graph
        // calls.
        api = PlatformApiProvider.providePlatformApi(module, CertificatePinnerProvider.provideCertificatePinner(module));
    }

    private static Throwable failure(Observable<?> call) {
        // The call must have failed by the time test() returns, with exactly one error.
        List<Throwable> errors = call.test().errors();
        assertEquals(1, errors.size());
        return errors.get(0);
    }

    @Test
    public void errorMessagesBecomeTheAppsExceptions() throws Exception {
        // An installation the server does not know is answered as a transferred purse.
        Throwable transferred = failure(api.getAbos(new PlatformGetAbosRequest("no-such-installation")));
        assertTrue(transferred.toString(), transferred instanceof PurseTransferredException);
        // Along with the exception the app broadcasts purseTransferred, the first broadcast this
        // test sees.
        assertEquals("purseTransferred", Shadows.shadowOf((Application) RuntimeEnvironment.getApplication())
                .getBroadcastIntents().get(0).getAction());

        // A random token makes a fresh installation on the shared server, untouched by other
        // tests.
        String token = UUID.randomUUID().toString();
        PlatformInstallationTokenRequest register = new PlatformInstallationTokenRequest();
        register.installationToken = token;
        // Registering without a public key fails as MissingPublicKeyException.
        assertTrue(failure(api.getInstallationToken(register)) instanceof MissingPublicKeyException);

        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The public key is sent as the Base64 of its encoded form, and the same token now
        // registers.
        register.publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        api.getInstallationToken(register).blockingFirst();
        // The signed text is the current time. The same signature and time go with both recovery
        // calls, so the wrong code is the only difference between them.
        String time = DateTime.now().toString();
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(time.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.getEncoder().encodeToString(signer.sign());

        String code = api.getRecoveryCode(new PlatformGetRecoveryCodeRequest(token, signature, time)).blockingFirst().getRecoveryCode();
        // Appending 1 makes the code wrong, and the server's refusal arrives as
        // PlatformRequestException.
        Throwable wrongCode = failure(api.confirmRecoveryCode(new PlatformConfirmRecoveryCodeRequest(token, code + "1", signature, time)));
        assertTrue(wrongCode.toString(), wrongCode instanceof PlatformRequestException);
        // The right code then succeeds, which shows the earlier call failed only because of the
        // code.
        api.confirmRecoveryCode(new PlatformConfirmRecoveryCodeRequest(token, code, signature, time)).blockingFirst();

        PlatformCreateLottoBetslipRequest betslip = new PlatformCreateLottoBetslipRequest();
        betslip.installationToken = token;
        betslip.drawsCount = 1;
        LottoBet bet = new LottoBet();
        // Six numbers make one Lotto bet, and the server's answer carries the barcode and price
        // the play request needs.
        bet.numbers = Arrays.asList(3, 7, 12, 19, 33, 41);
        betslip.lottoBet = Collections.singletonList(bet);
        PlatformCreateBetslipResponse created = api.createLottoBetslip(betslip).blockingFirst();

        // Sending the price plus 10 is refused as IncorrectPriceException.
        Throwable price = failure(api.playTicket(new PlatformPlayTicketRequest(token, null, created.eWsBarcode, created.price + 10L)));
        assertTrue(price.toString(), price instanceof IncorrectPriceException);
    }

    @Test
    public void storeSearchXmlIsReadIntoStores() {
        StoreLocatorService stores = StoreLocatorServiceProvider.provideStoreLocatorService(module);

        OutletRequest near = new OutletRequest();
        near.setCoordinates(16.37, 48.21);
        // The request goes out as XML built by OutletRequest.toXml, and the service parses the
        // answer into Store objects.
        List<Store> found = stores.searchStores(OutletRequest.toXml(near)).blockingFirst();
        assertFalse(found.isEmpty());
        Store first = found.get(0);
        assertNotNull(first.getName());
        assertNotNull(first.getStreet());
        // A second search reads only its own answer.
        assertEquals(found.size(), stores.searchStores(OutletRequest.toXml(near)).blockingFirst().size());
    }
}
