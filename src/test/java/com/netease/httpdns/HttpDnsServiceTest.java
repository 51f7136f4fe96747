package com.netease.httpdns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.httpdns.cache.DomainCacheManager;
import com.netease.httpdns.configuration.DnsOptions;
import com.netease.httpdns.downgrade.DowngradeManager;
import com.netease.httpdns.http.IHttpRequest;
import com.netease.httpdns.listener.SingleHttpDnsListener;
import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.module.IpEnvironment;
import com.netease.httpdns.module.NAHttpEntity;
import com.netease.httpdns.request.HttpDnsRequestManager;
import com.netease.httpdns.score.socketScore.IpDetectModel;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * HttpDNS against a resolver on this machine: the options' custom host points the /d requests at
 * MockWebServer. The SDK's state is process-wide, so the freeze test runs last.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HttpDnsServiceTest {

    /**
     * One resolver for the class (the SDK keeps its state process-wide): it answers each /d request
     * with the reply set for its domain and counts the requests per domain.
     */
    private static MockWebServer server;
    private static final Map<String, MockResponse> REPLIES = new ConcurrentHashMap<>();
    private static final Map<String, AtomicInteger> REQUESTS = new ConcurrentHashMap<>();

    /**
     * An HTTP client handed to HttpDNS through DnsOptions.setHttpRequest, as an app may do; it
     * passes the reply's headers on only when {@link #passHeaders} is set.
     */
    private static final class AppHttpRequest implements IHttpRequest {
        static volatile boolean passHeaders;
        private final OkHttpClient client = new OkHttpClient();

        @Override
        public NAHttpEntity doHttpWithGet(String url, Map<String, String> headers) {
            Request.Builder builder = new Request.Builder().url(url);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            try (Response response = client.newCall(builder.build()).execute()) {
                NAHttpEntity entity = new NAHttpEntity(url, response.body().string(), response.code());
                if (passHeaders) {
                    entity.setHeaders(response.headers().toMultimap());
                }
                return entity;
            } catch (Exception e) {
                return new NAHttpEntity(-1, e.toString());
            }
        }

        @Override
        public NAHttpEntity doHttpWithPost(String url, Map<String, String> header, JSONObject body) {
            throw new UnsupportedOperationException();
        }
    }

    @Before
    public void setUp() throws Exception {
        AppHttpRequest.passHeaders = false;
        // The device is on Wi-Fi (Robolectric's default mobile network is 2G, where HttpDNS does
        // not pre-resolve).
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        if (server != null) {
            HttpDnsRequestManager.getInstance().setUseHttpRequest(true);
            return;
        }
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String domain = request.getRequestUrl().queryParameter("domain");
                REQUESTS.computeIfAbsent(String.valueOf(domain), k -> new AtomicInteger()).incrementAndGet();
                MockResponse reply = domain == null ? null : REPLIES.get(domain);
                return reply != null ? reply : new MockResponse().setResponseCode(404);
            }
        });
        server.start();

        // Starts the service like the app does, then waits until it has probed the network and
        // set up its request levels (until then requests count as frozen).
        HttpDnsService.getInstance().init(app, new DnsOptions.Builder()
                .setCustomHttpDnsHost(server.getHostName() + ":" + server.getPort())
                .setUseHttp(true)
                .setHttpRequest(new AppHttpRequest())
                .build());
        long deadline = System.currentTimeMillis() + 5000;
        while (DowngradeManager.getInstance().isDomainRequestFreeze() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertFalse(DowngradeManager.getInstance().isDomainRequestFreeze());
        HttpDnsRequestManager.getInstance().setUseHttpRequest(true);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    private static int requests(String domain) {
        AtomicInteger count = REQUESTS.get(domain);
        return count == null ? 0 : count.get();
    }

    private static String reply(String domain) {
        return "{\"data\":{\"" + domain + "\":{\"ip\":[\"10.0.0.1\",\"10.0.0.2\"],\"ttl\":600}}}";
    }

    @Test
    public void a_resolvesOnceThenAnswersFromCache() throws Exception {
        REPLIES.put("cache.example", new MockResponse().setBody(reply("cache.example")));
        final CountDownLatch parsed = new CountDownLatch(1);
        final AtomicReference<List<String>> ips = new AtomicReference<>();
        List<String> first = HttpDnsService.getInstance().getIpListByAsync("cache.example", new SingleHttpDnsListener() {
            @Override
            public void onIpsParsed(List<String> list) {
                ips.set(list);
                parsed.countDown();
            }

            @Override
            public void onIpParsed(String ip) {
            }
        });
        assertTrue(first.isEmpty());
        assertTrue(parsed.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("10.0.0.1", "10.0.0.2"), ips.get());

        RecordedRequest request = server.takeRequest();
        assertEquals("/httpdns/v2/d?domain=cache.example", request.getPath());
        assertEquals("2.0.2", request.getHeader("X-SDK-VERSION"));

        List<String> cached = HttpDnsService.getInstance().getIpListByAsync("cache.example", null);
        assertEquals(Arrays.asList("10.0.0.1", "10.0.0.2"), cached);
        assertEquals(1, requests("cache.example"));
    }

    @Test
    public void a_schemePrefixedDomainIsAnsweredForItsHost() throws Exception {
        REPLIES.put("scheme.example", new MockResponse().setBody(reply("scheme.example")));
        final CountDownLatch parsed = new CountDownLatch(1);
        final AtomicReference<List<String>> ips = new AtomicReference<>();
        HttpDnsService.getInstance().getIpListByAsync("http://scheme.example", new SingleHttpDnsListener() {
            @Override
            public void onIpsParsed(List<String> list) {
                ips.set(list);
                parsed.countDown();
            }

            @Override
            public void onIpParsed(String ip) {
            }
        });
        assertTrue(parsed.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("10.0.0.1", "10.0.0.2"), ips.get());
        assertEquals(Arrays.asList("10.0.0.1", "10.0.0.2"),
                HttpDnsService.getInstance().getIpListByAsync("https://scheme.example", null));
    }

    @Test
    public void b_unsignedReplyOverHttpCountsAsHijackedAndSwitchesToHttps() throws Exception {
        AppHttpRequest.passHeaders = true;
        REPLIES.put("hijack.example", new MockResponse().setBody(reply("hijack.example")));
        List<DomainInfo> result = HttpDnsRequestManager.getInstance().handlerMultiHttpDNS(Collections.singletonList("hijack.example"));
        assertTrue(result.isEmpty());
        assertTrue(requests("hijack.example") >= 1);
        assertFalse(HttpDnsRequestManager.getInstance().isUseHttpRequest());
        assertTrue(HttpDnsService.getInstance().getIpListByAsync("hijack.example", null).isEmpty());
    }

    @Test
    public void c_rebuiltChainStartsAtItsFirstLevel() {
        DowngradeManager downgrade = DowngradeManager.getInstance();
        downgrade.resetDowngradeStrategy();
        downgrade.resetDowngradeHandler(IpEnvironment.IPV6);
        long now = System.currentTimeMillis();
        // Two pairs of failures within a second: IPv6, then IPv4, then freeze.
        downgrade.onDomainRequestFailed(now);
        downgrade.onDomainRequestFailed(now + 1);
        downgrade.onDomainRequestFailed(now + 2);
        downgrade.onDomainRequestFailed(now + 3);
        assertEquals(IpEnvironment.FAILED, downgrade.checkDowngradeStatus());

        // A later /s success rebuilds the chain for the domain host; requests go out again.
        downgrade.resetDowngradeHandler(IpEnvironment.DOMAIN);
        HttpDnsRequestManager.getInstance().setUseIpType(IpEnvironment.DOMAIN);
        assertEquals(IpEnvironment.DOMAIN, downgrade.checkDowngradeStatus());
        assertFalse(downgrade.isDomainRequestFreeze());
    }

    @Test
    public void c_scoredAddressesAreRacedWithIpv4HeldBack() throws Exception {
        HttpDnsRequestManager.getInstance().setCurrentIpStackType(IpEnvironment.IP_DUAL_STACK);
        final CountDownLatch raced = new CountDownLatch(1);
        final List<String> ranking = new ArrayList<>();
        HttpDnsService.getInstance().setDetectIpsListener((domain, result) -> {
            for (IpDetectModel model : result) {
                ranking.add(model.getIp());
            }
            raced.countDown();
        });
        REPLIES.put("score.example", new MockResponse().setBody("{\"data\":{\"score.example\":{\"ip\":[\"127.0.0.1\"],"
                + "\"ipv6\":[\"::1\"],\"ttl\":600,\"score\":true,\"prefer\":\"ipv6\",\"ipv4ScoreDelay\":400}}}"));
        List<DomainInfo> result = HttpDnsRequestManager.getInstance().handlerMultiHttpDNS(Collections.singletonList("score.example"));
        assertTrue(result.get(0).isPending());
        assertTrue(raced.await(5, TimeUnit.SECONDS));
        HttpDnsService.getInstance().removeDetectIpsListener();

        // IPv4 waits for the IPv6 answer; a machine without IPv6 ranks IPv4 alone.
        assertEquals("127.0.0.1", ranking.get(ranking.size() - 1));
        if (ranking.size() == 2) {
            assertEquals("::1", ranking.get(0));
        }
        DomainInfo cached = DomainCacheManager.getInstance().getDomainCache("score.example");
        assertEquals(ranking, cached.getAvailableIps());
        assertFalse(cached.isPending());
    }

    @Test
    public void d_failuresDowngradeIpv6ToIpv4ThenFreeze() throws Exception {
        DowngradeManager downgrade = DowngradeManager.getInstance();
        downgrade.resetDowngradeStrategy();
        downgrade.resetDowngradeHandler(IpEnvironment.IPV6);
        long now = System.currentTimeMillis();
        downgrade.onDomainRequestFailed(now);
        downgrade.onDomainRequestFailed(now + 1000);
        assertEquals(IpEnvironment.IPV6, downgrade.checkDowngradeStatus());
        downgrade.onDomainRequestFailed(now + 1500);
        assertEquals(IpEnvironment.IPV4, downgrade.checkDowngradeStatus());

        // The IPv4 level sends /d to the IPv4 servers from /s discovery, which the local resolver
        // does not hand out; requests are kept on the domain host for the freeze rule.
        HttpDnsRequestManager.getInstance().setUseIpType(IpEnvironment.DOMAIN);
        // From the last address level, two failed /d requests within a second freeze HttpDNS: no
        // further request is sent.
        REPLIES.put("freeze.example", new MockResponse().setResponseCode(500));
        List<String> domain = Collections.singletonList("freeze.example");
        assertTrue(HttpDnsRequestManager.getInstance().handlerMultiHttpDNS(domain).isEmpty());
        assertTrue(HttpDnsRequestManager.getInstance().handlerMultiHttpDNS(domain).isEmpty());
        assertTrue(downgrade.isDomainRequestFreeze());
        assertTrue(HttpDnsRequestManager.getInstance().handlerMultiHttpDNS(domain).isEmpty());
        assertEquals(2, requests("freeze.example"));
    }
}
