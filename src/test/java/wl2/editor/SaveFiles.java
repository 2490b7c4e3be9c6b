/*
 * Supplies the editor tests with file contents and a component search. save and character assemble
 * pc elements from the helpers pc, entry, items, item and itemChildren by plain string
 * concatenation. write puts such a string on disk for openFile, and find locates widgets in the
 * opened window.
 */
package wl2.editor;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.swing.AbstractButton;

/**
 * Writes small files of the shape the editor reads: children by position and
 * no whitespace between elements.
 */
final class SaveFiles {

    /**
     * Written with values 1 to 7 in this order, so coordination reads 1 and charisma reads 7 after
     * opening.
     */
    static final String[] ATTRIBUTES = {"coordination", "luck", "awareness", "strength", "speed", "intelligence", "charisma"};

    private SaveFiles() {
    }

    /** A party of two player rangers and one NPC, with the party's canteen and rad suit. */
    static String save() {
        // Angel has a two-item inventory and one status effect, Bo has no inventory, and the third
        // pc has an id in name and its shown name in displayName. The entities decode to the
        // literal <@> prefix.
        return "<save>"
                + pc("<name>&lt;@&gt;Angel{1}</name>", "Masculine", "wl2_portrait_lol01", "angel",
                        "<inventory>" + item("angel_pack0", "1") + item("angel_pack1", "4") + "</inventory>"
                        + "<statusEffects><effect><name>Poisoned</name></effect></statusEffects><hotkeyData></hotkeyData>")
                + pc("<name>&lt;@&gt;Bo{2}</name>", "Masculine", "wl2_Portrait_Rose", "bo", "<hotkeyData></hotkeyData>")
                + pc("<name>npc_pills</name><displayName>&lt;@&gt;Pills{npc}</displayName>", "Feminine", "wl2_portrait_Pills", "pills", "")
                + "<canteen>" + itemChildren("party_canteen", "1") + "</canteen>"
                + "<radSuit>" + itemChildren("party_radsuit", "1") + "</radSuit>"
                + "</save>";
    }

    /** One exported ranger: the pc element is the document element. */
    static String character() {
        return pc("<name>&lt;@&gt;Vera{3}</name>", "Feminine", "wl2_portrait_cherrybomb", "vera",
                "<inventory>" + item("vera_pack0", "1") + "</inventory><hotkeyData></hotkeyData>");
    }

    /**
     * names is inserted as given, so a caller can supply name alone or name plus displayName. rest
     * is appended just before the closing tag for inventory, effects or nothing.
     */
    static String pc(String names, String gender, String portrait, String prefix, String rest) {
        StringBuilder attributes = new StringBuilder();
        for (int i = 0; i < ATTRIBUTES.length; i++) {
            attributes.append(entry(ATTRIBUTES[i], String.valueOf(i + 1)));
        }
        // Only alarmDisarm and weaponSmith are written, the first and last skill keys. Ten default
        // items and seventeen equipment items cover every index the editor writes, up to 9 and 16.
        return "<pc>" + names + "<portraitName>" + portrait + "</portraitName><religion>Christian</religion>"
                + "<gender>" + gender + "</gender><smokes>None</smokes><ethnicity>European</ethnicity>"
                + "<biography>Born in the desert.</biography><level>3</level><xp>120</xp><curHp>30</curHp><maxHp>35</maxHp>"
                + "<size>1</size><skinColor>2</skinColor><availableAttributePoints>1</availableAttributePoints>"
                + "<availableSkillPoints>2</availableSkillPoints>"
                + "<attributes2>" + attributes + "</attributes2>"
                + "<skillXps2>" + entry("alarmDisarm", "3") + entry("weaponSmith", "9") + "</skillXps2>"
                + items("defaultEquipment", prefix + "_default", 10)
                + items("equipment", prefix + "_equip", 17)
                + rest + "</pc>";
    }

    private static String entry(String key, String value) {
        return "<entry><key>" + key + "</key><value>" + value + "</value></entry>";
    }

    /**
     * Item i gets the name prefix followed by i, so the number in a name equals its child index;
     * for example, angel_equip4 is child 4.
     */
    private static String items(String tag, String prefix, int count) {
        StringBuilder items = new StringBuilder("<" + tag + ">");
        for (int i = 0; i < count; i++) {
            items.append(item(prefix + i, "1"));
        }
        return items.append("</").append(tag).append(">").toString();
    }

    private static String item(String resourceName, String quantity) {
        return "<item>" + itemChildren(resourceName, quantity) + "</item>";
    }

    /**
     * This has no item wrapper because canteen and radSuit hold these children directly.
     */
    private static String itemChildren(String resourceName, String quantity) {
        return "<resourceName>" + resourceName + "</resourceName><ammoResourceName></ammoResourceName>"
                + "<slot>-1</slot><ammoCount>0</ammoCount><quantity>" + quantity + "</quantity>";
    }

    /**
     * Written as UTF-8, the encoding the editor also writes back. The finally closes the writer
     * even when writing throws.
     */
    static File write(File folder, String name, String xml) throws IOException {
        File file = new File(folder, name);
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            writer.write(xml);
        } finally {
            writer.close();
        }
        return file;
    }

    /** The first component of that type under the container, with that text where one is given. */
    static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)
                    && (text == null || text.equals(((AbstractButton) component).getText()))) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
