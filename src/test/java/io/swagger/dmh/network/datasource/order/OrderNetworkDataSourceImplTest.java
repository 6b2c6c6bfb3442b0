/*
 * Checks how the order data source turns its arguments into a request URL and parses the reply.
 * dataSource builds a real Retrofit KeyPaymentApi over an OkHttp client whose interceptor never
 * touches a network: it stores the requested URL in the url field and answers 200 with the given
 * JSON. Each test calls getOrderList, blocks on the result, and compares the recorded URL and the
 * parsed orders.
 */
package io.swagger.dmh.network.datasource.order;

import static org.junit.Assert.assertEquals;

import io.swagger.dmh.api.KeyPaymentApi;
import io.swagger.dmh.model.order.OrderRemote;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** K13: the order list asks the key-payment server by house, page and filter, and reads data.items. */
public class OrderNetworkDataSourceImplTest {

    /**
     * Last URL the interceptor saw; each request overwrites it, so it holds the most recent call.
     */
    private String url;

    private OrderNetworkDataSource dataSource(String json) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            url = chain.request().url().toString();
            // Since chain.proceed is never called, the canned response must set the request,
            // protocol, code and message itself.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
        }).build();
        // The base URL only needs a valid form, because the interceptor answers every call.
        KeyPaymentApi api = new Retrofit.Builder().baseUrl("http://pay.test/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(KeyPaymentApi.class);
        return new OrderNetworkDataSourceImpl(api);
    }

    @Test
    public void orderListSendsHouseFlatsAndDatesAndReadsItems() {
        OrderNetworkDataSource source = dataSource("{\"data\":{\"items\":[{\"id\":\"o1\",\"flat_number\":12,"
                + "\"price_items\":[{\"quantity\":2,\"rfids\":[{\"id\":1,\"household_id\":77}]}]}]}}");

        // These arguments map onto the expected URL as follows: ids 3 and 7 join as "3%2C7" (an
        // encoded comma), 20 becomes offset, 10 becomes limit, the list gives flat_numbers=12 and
        // the date gives begin_created_at. The trailing null adds no parameter.
        List<OrderRemote> orders = source.getOrderList(Arrays.asList(3L, 7L), 20, 10,
                Collections.singletonList(12), "2024-01-01", null).blockingGet();

        assertEquals("http://pay.test/api/v1/orders?orpon_ids=3%2C7&sort_by=status&direction=asc&limit=10&offset=20"
                + "&flat_numbers=12&begin_created_at=2024-01-01", url);
        assertEquals("o1", orders.get(0).getId());
        // Nested JSON path: price_items, then rfids, then household_id 77, read through
        // getPriceItemList, getKeyList and getHouseholdId.
        assertEquals(Long.valueOf(77), orders.get(0).getPriceItemList().get(0).getKeyList().get(0).getHouseholdId());
    }

    @Test
    public void orderListWithoutFiltersLeavesThemOut() {
        // With null filters the URL keeps limit=0 and offset=0 but has no flat or date parameters.
        dataSource("{\"data\":{\"items\":[]}}").getOrderList(Collections.singletonList(3L), 0, 0, null, null, null).blockingGet();

        assertEquals("http://pay.test/api/v1/orders?orpon_ids=3&sort_by=status&direction=asc&limit=0&offset=0", url);
    }
}
