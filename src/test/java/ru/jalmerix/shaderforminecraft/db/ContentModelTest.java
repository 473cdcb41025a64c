/*
 * Checks database entity classes against the helper that HelperFactory gives. It covers how a text
 * identifier resolves against the default locale, that a TabItem lists only the tab items whose
 * parent it is, and that titles and descriptions are read back from the database by ID. The
 * default locale is process-wide, so it is saved when the test object is built and restored after
 * each test.
 */
package ru.jalmerix.shaderforminecraft.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.jalmerix.shaderforminecraft.db.factory.DatabaseHelper;
import ru.jalmerix.shaderforminecraft.db.factory.HelperFactory;
import ru.jalmerix.shaderforminecraft.db.tables.elements.Content;
import ru.jalmerix.shaderforminecraft.db.tables.elements.NavigationItem;
import ru.jalmerix.shaderforminecraft.db.tables.elements.TabItem;
import ru.jalmerix.shaderforminecraft.db.tables.items.Sound;
import ru.jalmerix.shaderforminecraft.db.tables.items.Text;
import ru.jalmerix.shaderforminecraft.db.tables.items.Video;
import ru.jalmerix.shaderforminecraft.db.tables.options.TextOptions;
import ru.jalmerix.shaderforminecraft.db.tables.screens.Screen;

@RunWith(RobolectricTestRunner.class)
public class ContentModelTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /**
     * What each of the three lookups gives for the text identifier.
     */
    private List<String> lookups(String textId) {
        // The Content's value, the TabItem's name and the Sound's title each resolve the
        // identifier through a separate path, and all three should agree.
        TabItem tabItem = new TabItem((Screen) null, "id", "header", textId, "value", "icon", "style");
        return Arrays.asList(new Content("text", textId, "", "", 0, "").getValue().getText(),
                tabItem.getName().getText(), new Sound("id", "value", textId).getTitle().getText());
    }

    @Test
    public void textsFollowLanguageThenDefaultThenId() throws Exception {
        // Three rows share the identifier hello, and only the ru row has the second flag set,
        // which the default step of the lookup order relies on.
        HelperFactory.getHelper().getTextDAO().create(Arrays.asList(new Text("hello", false, "en", "Hello"),
                new Text("hello", true, "ru", "Privet"), new Text("hello", false, "de", "Hallo")));
        Locale.setDefault(Locale.ENGLISH);
        assertEquals(Arrays.asList("Hello", "Hello", "Hello"), lookups("hello"));
        // No fr row exists, so the lookup falls back to the flagged ru row and gives Privet, not
        // the first row's Hello.
        Locale.setDefault(Locale.FRENCH);
        assertEquals(Arrays.asList("Privet", "Privet", "Privet"), lookups("hello"));
        // With no row for the identifier, each lookup gives the identifier itself.
        assertEquals(Arrays.asList("missing", "missing", "missing"), lookups("missing"));
        // A Content whose type is image gives its value unchanged, even though a text row for
        // hello exists.
        assertEquals("hello", new Content("image", "hello", "", "", 0, "").getValue().getText());
    }

    @Test
    public void tabItemsListOnlyTheirOwnNestedItems() throws Exception {
        DatabaseHelper helper = HelperFactory.getHelper();
        TabItem parent = new TabItem((Screen) null, "p", "list", "parent", "", "", "");
        TabItem other = new TabItem((Screen) null, "o", "list", "other", "", "", "");
        helper.getTabItemDao().create(Arrays.asList(parent, other));
        helper.getTabItemDao().create(Arrays.asList(new TabItem(parent, "c1", "page", "first", "", "", ""),
                new TabItem(other, "c2", "page", "stranger", "", "", ""),
                new TabItem(parent, "c3", "page", "second", "", "", "")));
        List<String> names = new ArrayList<>();
        // c2 is stored in the same call but belongs to other, so the expected list is c1 then c3.
        for (TabItem item : parent.getItems()) {
            names.add(item.getIdTabItem());
        }
        assertEquals(Arrays.asList("c1", "c3"), names);
    }

    @Test
    public void titlesAndDescriptionsAreReloadedById() throws Exception {
        DatabaseHelper helper = HelperFactory.getHelper();
        TextOptions title = new TextOptions();
        TextOptions description = new TextOptions();
        // An extra row is stored ahead of title and description, so neither is the first stored
        // row, and a lookup that ignored the ID would not pass.
        helper.getTextOptionsDao().create(Arrays.asList(new TextOptions(), title, description));

        NavigationItem navigationItem = new NavigationItem(null, "screen");
        navigationItem.setTitle(title);
        TabItem tabItem = new TabItem((Screen) null, "t", "list", "name", "", "", "");
        tabItem.setTitle(title);
        tabItem.setDescription(description);
        Video video = new Video("v", "value");
        video.setTitle(title);
        video.setDescription(description);

        // Each getter returns a different object from the one that was set but with the same ID,
        // showing the value is reloaded rather than held.
        for (TextOptions loaded : Arrays.asList(navigationItem.getTitle(), tabItem.getTitle(), video.getTitle())) {
            assertNotSame(title, loaded);
            assertEquals(title.getID(), loaded.getID());
        }
        assertEquals(description.getID(), tabItem.getDescription().getID());
        assertEquals(description.getID(), video.getDescription().getID());
        // With no title set, the getter gives null rather than failing.
        assertNull(new TabItem((Screen) null, "u", "list", "name", "", "", "").getTitle());
    }
}
