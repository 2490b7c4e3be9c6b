/*
 * Runs the editor window. The File menu opens a save or character XML file and builds one Ranger
 * tab per pc element. On Save, every tab's widgets are copied back into the same DOM, and the DOM
 * is written over the file. openFile parses and builds everything before it replaces the shared
 * state (document, openedFile, charFile and rangers), so a failed open leaves the previous file
 * loaded. saveRanger finds most elements by child position, so it relies on the file keeping the
 * element order and whitespace-free layout it was read with.
 */
package wl2.editor;

import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The main window: opens a save or character file, shows one tab per party
 * member and saves the edits back to the file.
 */
public class WL2RangerEditor extends JFrame {

    private static final long serialVersionUID = 1L;
    /**
     * Index i names the key shown in getAttribute{i}Field, and setAttributes maps each file key
     * through this array to a field. Keys in the file that are missing here are skipped and keep
     * their stored value.
     */
    private static final String[] ATTRIBUTE_KEYS = {"coordination", "luck", "awareness", "strength", "speed",
        "intelligence", "charisma"};
    /**
     * These are thirty-one keys for skill fields 0 to 30, in the same order as the field array
     * built in saveRanger. For example, skill 0 is alarmDisarm and skill 30 is weaponSmith.
     */
    private static final String[] SKILL_KEYS = {"alarmDisarm", "animalWhisperer", "atWeapons", "barter",
        "bladedWeapons", "bluntWeapons", "brawling", "bruteForce", "calvinBackerSkill", "combatShooting",
        "computerTech", "demolitions", "doctor", "energyWeapons", "fieldMedic", "handgun", "intimidate",
        "leadership", "manipulate", "mechanicalRepair", "outdoorsman", "perception", "pickLock", "rifle",
        "safecrack", "shotgun", "smg", "sniperRifle", "spotLie", "toasterRepair", "weaponSmith"};
    private final JTabbedPane rangerTabs;
    /**
     * Kept in tab order. openFile replaces it as a whole, saveFile walks it, and getRangers
     * exposes it.
     */
    private final List<Ranger> rangers = new ArrayList<Ranger>();
    /**
     * Null until a file opens successfully; saveFile returns early while it is null.
     */
    private Document document;
    private File openedFile;
    /**
     * True when the document element itself is pc, meaning one exported character rather than a
     * save. saveRanger then leaves the available-point counters untouched.
     */
    private boolean charFile;

    public WL2RangerEditor() {
        setTitle("Ranger Editor");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        JMenuItem openItem = new JMenuItem("Open");
        openItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                JFileChooser chooser = new JFileChooser();
                // A cancelled dialog leaves the current document and tabs as they were.
                if (chooser.showOpenDialog(WL2RangerEditor.this) == JFileChooser.APPROVE_OPTION) {
                    openFile(chooser.getSelectedFile());
                }
            }
        });

        JMenuItem saveItem = new JMenuItem("Save");
        saveItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                saveFile();
            }
        });

        JMenu fileMenu = new JMenu("File");
        fileMenu.add(openItem);
        fileMenu.add(saveItem);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(fileMenu);
        setJMenuBar(menuBar);

        rangerTabs = new JTabbedPane();
        add(rangerTabs);
        // Fills the usable screen area as reported by the local graphics environment, which leaves
        // out system bars.
        setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
    }

    /**
     * Reads a save or character file and shows a tab for each of its pc
     * elements, in place of the tabs of the file opened before.
     *
     * @param file The file to open.
     */
    void openFile(File file) {
        Document opened;
        try {
            // A parse failure is logged and the method returns before any field is touched, so
            // Save still writes the file opened earlier.
            opened = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        } catch (ParserConfigurationException | SAXException | IOException ex) {
            Logger.getLogger(WL2RangerEditor.class.getName()).log(Level.SEVERE, null, ex);
            return;
        }

        // A character file is recognised only by its root element's name: pc for an exported
        // character, anything else is treated as a save.
        boolean isCharFile = opened.getDocumentElement().getNodeName().equals("pc");
        // The canteen and rad suit are looked up once for the whole document and passed to every
        // Ranger, so all tabs share the same nodes. Either is null when the file has no such
        // element.
        NodeList canteen = childNodesOfFirst(opened, "canteen");
        NodeList radSuit = childNodesOfFirst(opened, "radSuit");
        List<Ranger> openedRangers = new ArrayList<Ranger>();
        // Called on the Document, this matches the root too, so a character file yields its single
        // pc. Document order decides the tab order.
        NodeList pcs = opened.getElementsByTagName("pc");
        for (int i = 0; i < pcs.getLength(); i++) {
            openedRangers.add(new Ranger(pcs.item(i), canteen, radSuit, this, isCharFile, opened));
        }

        // State is swapped only after every Ranger has been built, so an exception while building
        // leaves the old file, document and tabs in place.
        document = opened;
        openedFile = file;
        charFile = isCharFile;
        rangers.clear();
        rangers.addAll(openedRangers);
        rangerTabs.removeAll();
        for (Ranger ranger : rangers) {
            // Each panel sits in a scroll pane because it can be taller than the window. The tab
            // title is the adjusted name, for example Angel for the stored name <@>Angel{1}.
            rangerTabs.addTab(ranger.getAdjustedRangerName(), new JScrollPane(ranger));
        }
    }

    /**
     * Writes each tab's edits into the opened document, then the document over
     * the opened file.
     */
    void saveFile() {
        if (document == null) {
            return;
        }
        // Every tab is written into the DOM first, and the file is written once afterwards so it
        // holds all tabs' edits.
        for (Ranger ranger : rangers) {
            saveRanger(ranger);
        }
        try {
            // A transformer with no stylesheet writes the DOM as it is. try-with-resources closes
            // the stream even if transform throws, and either failure is only logged.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            try (OutputStream out = new FileOutputStream(openedFile)) {
                transformer.transform(new DOMSource(document), new StreamResult(out));
            }
        } catch (TransformerException | IOException ex) {
            Logger.getLogger(WL2RangerEditor.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Copies one tab's widgets into the children of its pc element. Attribute and skill values are
     * clamped on the way and the clamped text is also put back into their fields.
     */
    private void saveRanger(Ranger ranger) {
        NodeList nodes = ranger.getRangerAttributes();
        // An NPC's shown name lives in displayName while name holds an id, so only the shown one
        // is rewritten: npc_pills stays, and displayName becomes <@>Pilly{npc}.
        String nameTag = ranger.isNPC() ? "displayName" : "name";
        String name = Ranger.getNodeValue(nameTag, nodes);
        // The field's text replaces what lies between the first '>' and the first '{'. With
        // <@>Angel{1} and the text Angela, the prefix <@> and suffix {1} give <@>Angela{1}. With
        // no '>', the prefix is empty (-1 + 1 = 0). With no '{', indexOf gives -1 and substring
        // throws.
        setValue(nodes, nameTag, name.substring(0, name.indexOf(">") + 1) + ranger.getRangerNameField().getText()
                + name.substring(name.indexOf("{")));

        // Only players take the portrait from the combo, with the extension cut off at the last
        // dot, so wl2_portrait_lol01.png becomes wl2_portrait_lol01. An NPC keeps the portraitName
        // stored in the file.
        if (!ranger.isNPC()) {
            String portrait = (String) ranger.getPortraitChoice().getSelectedItem();
            setValue(nodes, "portraitName", portrait.substring(0, portrait.lastIndexOf('.')));
        }
        setValue(nodes, "religion", (String) ranger.getReligionChoice().getSelectedItem());
        setValue(nodes, "smokes", (String) ranger.getSmokesChoice().getSelectedItem());
        setValue(nodes, "ethnicity", (String) ranger.getEthnicChoice().getSelectedItem());
        setValue(nodes, "level", ranger.getLevelField().getText());
        setValue(nodes, "xp", ranger.getExperienceField().getText());
        // In a character file the available points are not written back; the tests show those
        // fields are disabled there.
        if (!charFile) {
            setValue(nodes, "availableAttributePoints", ranger.getAttributePointsField().getText());
            setValue(nodes, "availableSkillPoints", ranger.getSkillPointsField().getText());
        }
        setValue(nodes, "biography", ranger.getBiographyField().getText());

        // Size and skin colour are edited on the clothing tab but stored as direct children of pc.
        WL2Clothing clothing = ranger.getWL2Clothing();
        setValue(nodes, "size", clothing.getRangerSizeField().getText());
        setValue(nodes, "skinColor", clothing.getRangerSkinColorField().getText());

        // Both calls below add their clamped values into the same total.y. In WL2AttributeTest,
        // values of 0, 15 and 7 clamp to 1, 10 and 7, giving 18.
        Point total = new Point();
        // Type 0 keeps attributes from 1 to 10, so 15 is saved as 10.
        setAttributes(Ranger.getNode("attributes2", nodes), ranger.getAttributeList(), ATTRIBUTE_KEYS,
                new JTextField[] {ranger.getAttribute0Field(), ranger.getAttribute1Field(), ranger.getAttribute2Field(),
                    ranger.getAttribute3Field(), ranger.getAttribute4Field(), ranger.getAttribute5Field(),
                    ranger.getAttribute6Field()}, 0, total);
        // Type 1 keeps skills from 0 to 44, so -3 is saved as 0 and 45 as 44.
        setAttributes(Ranger.getNode("skillXps2", nodes), ranger.getSkillList(), SKILL_KEYS,
                new JTextField[] {ranger.getSkill0Field(), ranger.getSkill1Field(), ranger.getSkill2Field(),
                    ranger.getSkill3Field(), ranger.getSkill4Field(), ranger.getSkill5Field(), ranger.getSkill6Field(),
                    ranger.getSkill7Field(), ranger.getSkill8Field(), ranger.getSkill9Field(), ranger.getSkill10Field(),
                    ranger.getSkill11Field(), ranger.getSkill12Field(), ranger.getSkill13Field(),
                    ranger.getSkill14Field(), ranger.getSkill15Field(), ranger.getSkill16Field(),
                    ranger.getSkill17Field(), ranger.getSkill18Field(), ranger.getSkill19Field(),
                    ranger.getSkill20Field(), ranger.getSkill21Field(), ranger.getSkill22Field(),
                    ranger.getSkill23Field(), ranger.getSkill24Field(), ranger.getSkill25Field(),
                    ranger.getSkill26Field(), ranger.getSkill27Field(), ranger.getSkill28Field(),
                    ranger.getSkill29Field(), ranger.getSkill30Field()}, 1, total);

        // Each index is a 0-based child of defaultEquipment, paired with the field at the same
        // array position: hair is child 1 and weapon 2 is child 9. Children not listed are left
        // alone.
        setResourceNames(Ranger.getNode("defaultEquipment", nodes), new int[] {1, 2, 4, 5, 6, 7, 9},
                new JTextField[] {clothing.getEquipmentHairField(), clothing.getEquipmentHeadField(),
                    clothing.getEquipmentTorsoField(), clothing.getEquipmentPackField(),
                    clothing.getEquipmentLegsField(), clothing.getEquipmentWeapon1Field(),
                    clothing.getEquipmentWeapon2Field()});
        WL2Equipment equipment = ranger.getWL2Equipment();
        // Same scheme for equipment, where indices 16 and 11 are the slot numbers. The element
        // must have at least 17 children for index 16 to exist.
        setResourceNames(Ranger.getNode("equipment", nodes), new int[] {1, 4, 5, 6, 16, 11, 7, 9},
                new JTextField[] {equipment.getEquipmentHeadField(), equipment.getEquipmentTorsoField(),
                    equipment.getEquipmentPackField(), equipment.getEquipmentLegsField(),
                    equipment.getEquipmentSlot16Field(), equipment.getEquipmentSlot11Field(),
                    equipment.getEquipmentWeapon1Field(), equipment.getEquipmentWeapon2Field()});
        // every tab shows the party's one rad suit and canteen: write only the tab's change
        String radSuit = equipment.getEquipmentRadSuitField().getText();
        // Comparing with the value read at open means an untouched tab never overwrites another
        // tab's edit; if several tabs change it, the last tab in the list wins. A null node list
        // means the file has no rad suit, and nothing is written.
        if (ranger.getRadsuitNodeList() != null && !radSuit.equals(ranger.getPartyRadSuit().getResourceName())) {
            setValue(ranger.getRadsuitNodeList(), "resourceName", radSuit);
        }
        String canteen = equipment.getEquipmentCanteenField().getText();
        if (ranger.getCanteenNodeList() != null && !canteen.equals(ranger.getPartyCanteen().getResourceName())) {
            setValue(ranger.getCanteenNodeList(), "resourceName", canteen);
        }

        // Table row n is written into child n of inventory. The children must be item elements
        // with no whitespace text nodes between them, in the same order as the rows.
        Node inventory = Ranger.getNode("inventory", nodes);
        TableModel rows = ranger.getEquipmentTable().getModel();
        for (int row = 0; row < rows.getRowCount(); row++) {
            NodeList item = inventory.getChildNodes().item(row).getChildNodes();
            // String.valueOf turns any cell object into text, so a null cell is written as the
            // text null.
            setValue(item, "quantity", String.valueOf(rows.getValueAt(row, 0)));
            setValue(item, "resourceName", String.valueOf(rows.getValueAt(row, 1)));
        }
    }

    /**
     * Keeps each field's value to its type's range and writes it into the entry
     * of the same key.
     */
    private static void setAttributes(Node entries, List<WL2Attribute> attributes, String[] keys,
            JTextField[] fields, int type, Point total) {
        // Child i of entries is taken to be the entry for attributes.get(i), so the list must be
        // in file order. The value goes into the entry's last child.
        for (int i = 0; i < attributes.size(); i++) {
            WL2Attribute attribute = attributes.get(i);
            // A key outside the array gives -1 and is skipped. For luck, index 1 selects
            // fields[1].
            int field = Arrays.asList(keys).indexOf(attribute.getKey());
            if (field >= 0) {
                // setValue clamps by type and adds to total. The clamped text is then put back
                // into the field, so the screen matches the file.
                attribute.setValue(fields[field].getText(), type, total);
                fields[field].setText(attribute.getValue());
                entries.getChildNodes().item(i).getLastChild().setTextContent(attribute.getValue());
            }
        }
    }

    /**
     * Indices are 0-based child positions of items. An index past the last child makes item()
     * return null, and the chained call then throws.
     */
    private static void setResourceNames(Node items, int[] indices, JTextField[] fields) {
        for (int i = 0; i < indices.length; i++) {
            setValue(items.getChildNodes().item(indices[i]).getChildNodes(), "resourceName", fields[i].getText());
        }
    }

    /**
     * Does nothing when no node comes back or the value is null, so a missing element or an empty
     * combo selection is skipped rather than failing.
     */
    private static void setValue(NodeList nodes, String tagName, String value) {
        Node node = Ranger.getNode(tagName, nodes);
        if (node != null && value != null) {
            node.setTextContent(value);
        }
    }

    /**
     * Only the first match anywhere in the document is used. It returns null, not an empty list,
     * when there is none, and saveRanger checks for that.
     */
    private static NodeList childNodesOfFirst(Document document, String tagName) {
        Node node = document.getElementsByTagName(tagName).item(0);
        return node == null ? null : node.getChildNodes();
    }

    /**
     * Returns the live list; the tests reach each tab's widgets through it.
     */
    List<Ranger> getRangers() {
        return rangers;
    }

    /**
     * The window is built and shown on the event dispatch thread, as Swing requires.
     */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                new WL2RangerEditor().setVisible(true);
            }
        });
    }
}
