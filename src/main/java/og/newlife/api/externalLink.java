/*
 * Fetches bankdetail by GET, using the given ifsc string unencoded as the entire relative path.
 */
package og.newlife.api;

import og.newlife.modals.bankdetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface externalLink {
    @GET("{ifsc}")
    Call<bankdetail> getdetails(
            @Path(value = "ifsc", encoded = true) String ifsc
    );
}
