/*
 * Tests two behaviours of kits built on k: the sort order follows the e_2 dependency annotations,
 * and starting a kit runs its a() only when its j() check passes. Kit counts its a() runs in ran,
 * and its failure and ready fields decide what j() does, so each case sets them before start().
 * start() calls a(...) and then g() in one go, so the assertions read the results straight after.
 */
package d.a.a.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import d.a.a.a.o.c.e_2;
import io.fabric.sdk.android.services.concurrency.UnmetDependencyException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class KitTest {

    static class Kit extends k<String> {
        final List<String> ran = new ArrayList<>();
        RuntimeException failure;
        boolean ready = true;

        @Override
        public String a() {
            // Records the runtime class's simple name, so a test sees which subclass ran and how
            // often.
            ran.add(b());
            return b();
        }

        @Override
        public String b() {
            return getClass().getSimpleName();
        }

        @Override
        public String e() {
            return "1.0";
        }

        @Override
        public boolean j() {
            // The failure is thrown before ready is read, so a test can pick a pass, a false
            // result or an exception.
            if (failure != null) {
                throw failure;
            }
            return ready;
        }

        Kit start() {
            a(RuntimeEnvironment.getApplication(), new f(Runnable::run), null, null);
            g();
            return this;
        }
    }

    static class Core extends Kit {
    }

    /**
     * Core has no annotation, so the three classes form a chain: Beta names Answers, and Answers
     * names Core.
     */
    @e_2(Core.class)
    static class Answers extends Kit {
    }

    @e_2(Answers.class)
    static class Beta extends Kit {
    }

    @Test
    public void kitsSortAfterTheKitsTheyDependOn() {
        Core core = new Core();
        Answers answers = new Answers();
        Beta beta = new Beta();
        // The list starts in reverse dependency order, so the sort must move every element to
        // reach core, answers, beta.
        List<k> kits = new ArrayList<>(Arrays.asList(beta, answers, core));
        Collections.sort(kits);
        assertEquals(Arrays.asList(core, answers, beta), kits);
        assertEquals(1, answers.compareTo(core));
        assertEquals(-1, core.compareTo(answers));
        // with no dependency either way, an annotated kit sorts after a plain one
        assertEquals(1, beta.compareTo(new Kit()));
    }

    @Test
    public void aKitInitialisesOnlyWhenReady() {
        Kit ready = new Kit().start();
        assertEquals(Collections.singletonList("Kit"), ready.ran);
        // The ready kit leaves c.c() false, while each kit below that never runs leaves it true.
        assertFalse(ready.c.c());

        Kit notReady = new Kit();
        notReady.ready = false;
        notReady.start();
        assertTrue(notReady.c.c());
        assertTrue(notReady.ran.isEmpty());

        // a failing check is logged and cancels too; an unmet dependency is thrown after cancelling
        Kit failing = new Kit();
        failing.failure = new IllegalStateException("no settings");
        failing.start();
        assertTrue(failing.c.c());
        assertTrue(failing.ran.isEmpty());

        Kit unmet = new Kit();
        unmet.failure = new UnmetDependencyException("Core");
        try {
            unmet.start();
            // fail() is reached only if start() returns normally, so the checks in the catch run
            // only after the throw.
            fail();
        } catch (UnmetDependencyException expected) {
            assertTrue(unmet.c.c());
            assertTrue(unmet.ran.isEmpty());
        }
    }
}
