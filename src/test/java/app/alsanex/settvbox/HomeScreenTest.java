package app.alsanex.settvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HomeScreenTest extends AppTest {

    @Test
    public void homeStaysForAnActiveClient() {
        MainActivity main = startHome();
        assertNull(startedClass(main));
        assertEquals(false, main.isFinishing());
    }
}
