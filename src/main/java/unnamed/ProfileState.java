/*
 * Snapshot of the profile card's data. All fields are final, so changing any part means building a
 * new instance. ProfileClickLambda reads userName from it for the greeting.
 */
package unnamed;

import com.example.jellyclient2025.api.UserAccountResponse;

import java.util.List;

/** What the profile card shows: the backend account (null until loaded), the user's name and the linked profiles. */
public final class ProfileState {
    public final UserAccountResponse account;
    public final String userName;
    public final List<String> linkedProfiles;

    public ProfileState(UserAccountResponse account, String userName, List<String> linkedProfiles) {
        this.account = account;
        this.userName = userName;
        this.linkedProfiles = linkedProfiles;
    }
}
