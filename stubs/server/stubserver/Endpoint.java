package stubserver;

import java.io.IOException;

/**
 * One endpoint group of the server stand-in: the URL paths it serves (as the app writes them)
 * and how it answers them from the shared store.
 */
public interface Endpoint {

    /** Exact request paths, e.g. "/vivasayam/cow_post/cow_registration.php". */
    String[] paths();

    Reply handle(Request request, Store store) throws IOException;
}
