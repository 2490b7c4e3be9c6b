/*
 * Exercises the editor end to end. Each test writes a file with SaveFiles into a temporary folder
 * and opens it through openFile. It then changes widgets directly and, where it saves, reads the
 * written party.xml back with XPath. answer handles buttons that open a modal input dialog: the
 * click runs on the event thread while the test thread finds the dialog, fills it in and confirms
 * it.
 */
package wl2.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class WL2RangerEditorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private WL2RangerEditor open(String name, String xml) throws Exception {
        WL2RangerEditor editor = new WL2RangerEditor();
        editor.openFile(SaveFiles.write(folder.getRoot(), name, xml));
        return editor;
    }

    /** Reads the saved party.xml back. */
    private String saved(String path) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(folder.getRoot(), "party.xml"));
        return XPathFactory.newInstance().newXPath().evaluate(path, document);
    }

    /** Clicks the button, types the answer into the input dialog it opens and presses its first button, OK. */
    private static void answer(final JButton button, final String answer) throws Exception {
        // The click runs later on the event thread and blocks there while the modal dialog is
        // open, so this thread polls for the dialog and waits on the latch instead.
        final CountDownLatch clicked = new CountDownLatch(1);
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                button.doClick();
                clicked.countDown();
            }
        });
        JDialog input = null;
        // Polls up to 200 times at 50 ms, about ten seconds. If several dialogs are showing, the
        // last one listed is taken.
        for (int tries = 0; input == null && tries < 200; tries++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog) {
                    input = (JDialog) window;
                }
            }
        }
        final JDialog dialog = input;
        // Typing and pressing the first button must happen on the event thread. Closing the dialog
        // lets doClick return and the latch count down.
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                SaveFiles.find(dialog, JTextField.class, null).setText(answer);
                SaveFiles.find(dialog, JButton.class, null).doClick();
            }
        });
        // Fails if the click has not finished within ten seconds of the dialog being answered.
        assertTrue(clicked.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void openingASaveShowsATabPerPartyMemberWithItsValues() throws Exception {
        WL2RangerEditor editor = open("party.xml", SaveFiles.save());

        JTabbedPane tabs = SaveFiles.find(editor.getContentPane(), JTabbedPane.class, null);
        // Three pc elements give three tabs, each titled with the text between <@> and the braces.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Angel", tabs.getTitleAt(0));
        assertEquals("Bo", tabs.getTitleAt(1));
        assertEquals("Pills", tabs.getTitleAt(2));

        List<Ranger> rangers = editor.getRangers();
        Ranger angel = rangers.get(0);
        assertEquals("1", angel.getAttribute0Field().getText());
        assertEquals("7", angel.getAttribute6Field().getText());
        assertEquals("3", angel.getSkill0Field().getText());
        assertEquals("9", angel.getSkill30Field().getText());
        // Hair is defaultEquipment child 1, so its name ends in 1. Torso is equipment child 4 and
        // slot 16 is child 16.
        assertEquals("angel_default1", angel.getWL2Clothing().getEquipmentHairField().getText());
        assertEquals("angel_equip4", angel.getWL2Equipment().getEquipmentTorsoField().getText());
        assertEquals("angel_equip16", angel.getWL2Equipment().getEquipmentSlot16Field().getText());
        assertEquals("party_radsuit", angel.getWL2Equipment().getEquipmentRadSuitField().getText());
        assertEquals("party_canteen", angel.getWL2Equipment().getEquipmentCanteenField().getText());
        JTable inventory = angel.getEquipmentTable();
        // Angel's inventory holds two items; row 1 is angel_pack1 with quantity 4.
        assertEquals(2, inventory.getRowCount());
        assertEquals("4", inventory.getValueAt(1, 0));
        assertEquals("angel_pack1", inventory.getValueAt(1, 1));

        // the portrait combo and the images behind it name the same portrait
        assertEquals("wl2_portrait_lol01.png", angel.getPortraitChoice().getSelectedItem());
        assertEquals("wl2_Portrait_Rose.png", rangers.get(1).getPortraitChoice().getSelectedItem());
        assertTrue(rangers.get(2).isNPC());
        assertEquals("wl2_portrait_Pills.png", rangers.get(2).getPortraitChoice().getSelectedItem());
    }

    @Test
    public void openingACharacterFileHidesTheInventoryAndLocksThePoints() throws Exception {
        WL2RangerEditor editor = open("vera.xml", SaveFiles.character());

        assertEquals(1, editor.getRangers().size());
        Ranger vera = editor.getRangers().get(0);
        assertEquals("Vera", vera.getAdjustedRangerName());
        // The table's parent is the viewport and its grandparent the scroll pane, which is what
        // gets hidden.
        assertFalse(vera.getEquipmentTable().getParent().getParent().isVisible());
        assertFalse(vera.getAttributePointsField().isEnabled());
        assertFalse(vera.getSkillPointsField().isEnabled());
        // A character file has no canteen element, so the field starts empty.
        assertEquals("", vera.getWL2Equipment().getEquipmentCanteenField().getText());
    }

    @Test
    public void choosingAPortraitShowsIt() throws Exception {
        // user.home points at the temporary folder so the reported game folder lies inside it. The
        // finally restores it even if setup fails.
        String home = System.getProperty("user.home");
        System.setProperty("user.home", folder.getRoot().getPath());
        WL2RangerEditor editor;
        Ranger angel;
        try {
            // the program says where it reads the custom portraits from
            String gameFolder = open("party.xml", SaveFiles.save()).getRangers().get(0).getFilePath();
            File portraits = new File(gameFolder, "Custom Portraits");
            // mkdirs must create the folder, which holds because the temporary folder starts
            // empty.
            assertTrue(portraits.mkdirs());
            BufferedImage red = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics paint = red.getGraphics();
            paint.setColor(Color.RED);
            paint.fillRect(0, 0, 64, 64);
            ImageIO.write(red, "png", new File(portraits, "red.png"));
            // The file is reopened after red.png exists so the portrait choice can list it, while
            // the NPC gets a portrait name that is not bundled.
            editor = open("party.xml", SaveFiles.save().replace("wl2_portrait_lol01", "red")
                    .replace("wl2_portrait_Pills", "npc_own_portrait"));
            angel = editor.getRangers().get(0);
        } finally {
            System.setProperty("user.home", home);
        }
        assertEquals("red.png", angel.getPortraitChoice().getSelectedItem());
        // Solid red fills the whole image, so the middle pixel is red however the icon is scaled.
        assertEquals(Color.RED.getRGB(), centre(angel.getRangerPortrait().getIcon()));

        angel.getPortraitChoice().setSelectedItem("wl2_portrait_lol01.png");
        assertEquals(Color.LIGHT_GRAY.getRGB(), centre(angel.getRangerPortrait().getIcon()));

        angel.getPortraitChoice().setSelectedItem("red.png");
        assertEquals(Color.RED.getRGB(), centre(angel.getRangerPortrait().getIcon()));

        // the NPC's portrait cannot be chosen, so saving keeps it
        editor.saveFile();
        assertEquals("npc_own_portrait", saved("/save/pc[3]/portraitName"));
    }

    @Test
    public void savingWritesTheEditsBackToTheFile() throws Exception {
        WL2RangerEditor editor = open("party.xml", SaveFiles.save());
        Ranger angel = editor.getRangers().get(0);
        angel.getRangerNameField().setText("Angela");
        angel.getReligionChoice().setSelectedItem("Buddhist");
        // Out-of-range input: 15 must be saved as 10 and -3 as 0, and the attribute field itself
        // must show 10 afterwards.
        angel.getAttribute0Field().setText("15");
        angel.getSkill0Field().setText("-3");
        angel.getWL2Clothing().getEquipmentHairField().setText("hair_new");
        angel.getWL2Equipment().getEquipmentTorsoField().setText("armor_new");
        // Column 0 is the quantity and column 1 the resource name.
        angel.getEquipmentTable().setValueAt("9", 1, 0);
        editor.getRangers().get(2).getRangerNameField().setText("Pilly");
        editor.saveFile();

        assertEquals("<@>Angela{1}", saved("/save/pc[1]/name"));
        assertEquals("Buddhist", saved("/save/pc[1]/religion"));
        assertEquals("10", saved("/save/pc[1]/attributes2/entry[key='coordination']/value"));
        assertEquals("10", angel.getAttribute0Field().getText());
        assertEquals("0", saved("/save/pc[1]/skillXps2/entry[key='alarmDisarm']/value"));
        assertEquals("hair_new", saved("/save/pc[1]/defaultEquipment/item[2]/resourceName"));
        assertEquals("armor_new", saved("/save/pc[1]/equipment/item[5]/resourceName"));
        assertEquals("9", saved("/save/pc[1]/inventory/item[2]/quantity"));
        // an NPC's shown name is its displayName
        assertEquals("<@>Pilly{npc}", saved("/save/pc[3]/displayName"));
        assertEquals("npc_pills", saved("/save/pc[3]/name"));

        // an NPC whose portrait is not bundled opens, and keeps that portrait when saved
        open("party.xml", SaveFiles.save().replace("wl2_portrait_Pills", "npc_own_portrait")).saveFile();
        assertEquals("npc_own_portrait", saved("/save/pc[3]/portraitName"));
    }

    @Test
    public void addItemPutsTheNamedItemIntoTheSavedInventory() throws Exception {
        WL2RangerEditor editor = open("party.xml", SaveFiles.save());
        Ranger angel = editor.getRangers().get(0);
        JButton addItem = SaveFiles.find(angel, JButton.class, "Add Item");
        // An empty answer adds no row, so Angel ends with three rows, not four.
        answer(addItem, "Rifle");
        answer(addItem, "");
        // the second ranger has no inventory yet
        answer(SaveFiles.find(editor.getRangers().get(1), JButton.class, "Add Item"), "Knife");
        editor.saveFile();

        assertEquals(3, angel.getEquipmentTable().getRowCount());
        // evaluate returns text, so count() comes back as the string 3.
        assertEquals("3", saved("count(/save/pc[1]/inventory/item)"));
        assertEquals("Rifle", saved("/save/pc[1]/inventory/item[3]/resourceName"));
        assertEquals("Knife", saved("/save/pc[2]/inventory/item/resourceName"));
    }

    @Test
    public void cureRemovesTheOnlyEffectAndItsContainerFromTheSave() throws Exception {
        WL2RangerEditor editor = open("party.xml", SaveFiles.save());
        // The only WL2Effect on Angel's tab is Poisoned, and its first button cures it.
        WL2Effect poisoned = SaveFiles.find(editor.getRangers().get(0), WL2Effect.class, null);
        assertEquals("Poisoned", poisoned.getEffectName());
        SaveFiles.find(poisoned, JButton.class, null).doClick();
        editor.saveFile();

        // No effect may remain under the pc, and the statusEffects wrapper must be gone as well.
        assertEquals("0", saved("count(/save/pc[1]/effect)"));
        assertEquals("0", saved("count(/save/pc[1]/statusEffects)"));
    }

    /**
     * Paints the icon into a new RGB image of the icon's own size and returns the pixel at the
     * middle.
     */
    private static int centre(Icon icon) {
        BufferedImage shown = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
        icon.paintIcon(null, shown.getGraphics(), 0, 0);
        return shown.getRGB(icon.getIconWidth() / 2, icon.getIconHeight() / 2);
    }
}
