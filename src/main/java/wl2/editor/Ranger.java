/*
 * Builds a Swing panel for editing one party member from a parsed XML DOM node, and keeps that
 * node's child list so other code can read the edits back. The constructor reads element text with
 * getNodeValue and getNode and turns the equipment, inventory, status-effect, attribute and skill
 * subtrees into lists. From those lists it builds combo boxes, text fields, a portrait chooser,
 * equipment and clothing tabs and an inventory table. Only the Add Item handler writes into the
 * DOM: it appends a cloned item element under the inventory element. The getters hand the live
 * widgets and lists to the rest of the editor.
 */
package wl2.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A JPanel whose fields are filled once by the constructor and afterwards read through getters. It
 * paints a stretched background image under its child widgets. When the ranger node passed in is
 * null, the panel keeps only its layout manager and background, and every other field stays null.
 */
public class Ranger extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * True when the name element does not start with the '<@>' marker. In that case the shown name
     * comes from displayName, no bundled portrait list is offered and the portrait combo box is
     * disabled. Only the constructor sets it, unless setIsNPC is called later.
     */
    private boolean npc;
    /**
     * The ranger node's child list, taken from getChildNodes. DOM NodeLists are live, so when the
     * Add Item handler looks up 'inventory' again by name, it finds an inventory element that an
     * earlier click inserted.
     */
    private NodeList rangerAttributes;
    /**
     * Status-effect widgets, one for each child of each status effect's name element. The
     * constructor pads the list with WL2Effect(null) up to six entries, so the layout can always
     * ask for positions 0 through 5.
     */
    private List<WL2Effect> effectList;

    /**
     * One WL2Item for each child node of the equipment element, in document order. Every child
     * node adds an entry, whatever its type, so a list position always equals a child position,
     * and the fixed indices given to WL2Equipment rely on that.
     */
    private List<WL2Item> equipmentList;
    /**
     * Built the same way from the defaultEquipment element. The fixed indices given to WL2Clothing
     * read from this list, with one entry per child node.
     */
    private List<WL2Item> defaultEquipmentList;
    /**
     * Stays empty unless both the inventory and hotkeyData elements exist. The Add Item handler
     * appends to it, and its size decides how many table rows there are.
     */
    private List<WL2Item> inventoryList;
    /**
     * Key/value pairs read from the attributes2 element by getRangerAttributes.
     * getAttributeListValue looks them up, ignoring case, to fill the seven attribute fields.
     */
    private List<WL2Attribute> attributeList;
    /**
     * Key/value pairs read from skillXps2 in the same way. They fill the thirty-one skill fields.
     */
    private List<WL2Attribute> skillList;
    /**
     * Loaded from the classpath in the constructor and drawn by paintComponent. It stays null when
     * the read throws an IOException.
     */
    private BufferedImage tabBackgroundImage;
    private JComboBox<String> portraitChoice;
    private JLabel portraitNameLabel;
    private JLabel rangerPortrait;
    /**
     * Last-resort portrait, chosen by gender. The constructor and the portrait listener (through
     * getDefaultImage) use it when neither a custom file nor a bundled icon loads completely.
     */
    private ImageIcon defaultImage;
    /**
     * Bundled portrait icons. Their positions match the first entries of the portrait combo model,
     * so any combo index below this list's size picks the matching icon. Custom portraits come
     * after them in the model and have no entry here.
     */
    private List<ImageIcon> defaultRangers;
    /**
     * Base settings folder, picked from the os.name prefix and ending in a file separator. The
     * custom portrait folder and the files in it are resolved against it, both at construction and
     * in the portrait listener.
     */
    private String filePath;
    /**
     * The text between the first '>' and the first '{' of the name element (or of displayName for
     * NPCs). It is only read at construction; later edits in rangerNameField do not update it.
     */
    private String adjustedRangerName;
    private JTextField rangerNameField;
    private JLabel rangerNameLabel;
    private JComboBox<String> genderChoice;
    private JLabel genderLabel;
    private JComboBox<String> religionChoice;
    private JLabel religionLabel;
    private JComboBox<String> smokesChoice;
    private JLabel smokesLabel;
    private JComboBox<String> ethnicChoice;
    private JLabel ethnicLabel;
    private JTextField levelField;
    private JLabel levelLabel;
    private JTextField experienceField;
    private JLabel experienceLabel;
    private JTextField currentHitpointsField;
    private JLabel currentHitpointsLabel;
    private JTextField maxHitpointsField;
    private JLabel maxHitpointsLabel;
    private JTextField attributePointsField;
    private JLabel attributePointsLabel;
    private JTextField skillPointsField;
    private JLabel skillPointsLabel;
    private JTextField attribute0Field;
    private JLabel attribute0Label;
    private JTextField attribute1Field;
    private JLabel attribute1Label;
    private JTextField attribute2Field;
    private JLabel attribute2Label;
    private JTextField attribute3Field;
    private JLabel attribute3Label;
    private JTextField attribute4Field;
    private JLabel attribute4Label;
    private JTextField attribute5Field;
    private JLabel attribute5Label;
    private JTextField attribute6Field;
    private JLabel attribute6Label;
    private JTextField skill0Field;
    private JLabel skill0Label;
    private JTextField skill1Field;
    private JLabel skill1Label;
    private JTextField skill2Field;
    private JLabel skill2Label;
    private JTextField skill3Field;
    private JLabel skill3Label;
    private JTextField skill4Field;
    private JLabel skill4Label;
    private JTextField skill5Field;
    private JLabel skill5Label;
    private JTextField skill6Field;
    private JLabel skill6Label;
    private JTextField skill7Field;
    private JLabel skill7Label;
    private JTextField skill8Field;
    private JLabel skill8Label;
    private JTextField skill9Field;
    private JLabel skill9Label;
    private JTextField skill10Field;
    private JLabel skill10Label;
    private JTextField skill11Field;
    private JLabel skill11Label;
    private JTextField skill12Field;
    private JLabel skill12Label;
    private JTextField skill13Field;
    private JLabel skill13Label;
    private JTextField skill14Field;
    private JLabel skill14Label;
    private JTextField skill15Field;
    private JLabel skill15Label;
    private JTextField skill16Field;
    private JLabel skill16Label;
    private JTextField skill17Field;
    private JLabel skill17Label;
    private JTextField skill18Field;
    private JLabel skill18Label;
    private JTextField skill19Field;
    private JLabel skill19Label;
    private JTextField skill20Field;
    private JLabel skill20Label;
    private JTextField skill21Field;
    private JLabel skill21Label;
    private JTextField skill22Field;
    private JLabel skill22Label;
    private JTextField skill23Field;
    private JLabel skill23Label;
    private JTextField skill24Field;
    private JLabel skill24Label;
    private JTextField skill25Field;
    private JLabel skill25Label;
    private JTextField skill26Field;
    private JLabel skill26Label;
    private JTextField skill27Field;
    private JLabel skill27Label;
    private JTextField skill28Field;
    private JLabel skill28Label;
    private JTextField skill29Field;
    private JLabel skill29Label;
    private JTextField skill30Field;
    private JLabel skill30Label;
    private JLabel biographyLabel;
    private JTextArea biographyField;
    private JScrollPane biographyScrollPane;
    private JTable equipmentTable;
    private JLabel equipmentScrollPaneLabel;
    /**
     * Row data for the inventory table: column 0 holds the quantity and column 1 the resource
     * name. The Add Item handler reallocates it, so rows added earlier live only in the table
     * model.
     */
    private Object[][] inventoryArray;
    private JLabel rangerStar;
    /**
     * The canteen and rad suit items, built from the separate canteen and radSuit node lists
     * instead of from this ranger's equipment. WL2Equipment receives only their resource names.
     */
    private WL2Item partyCanteen;
    private WL2Item partyRadSuit;
    /**
     * The node lists exactly as the caller passed them. The getters return the same references.
     */
    private NodeList canteenNodeList;
    private NodeList radsuitNodeList;
    private WL2Equipment wl2Equipment;
    private WL2Clothing wl2Clothing;
    private JButton addItemButton;
    /**
     * Holds the inventory table. It is hidden in character-file mode, but GroupLayout still keeps
     * its space.
     */
    private JScrollPane equipmentScrollPane;

    /**
     * The table model behind equipmentTable. Rows are added with addRow at load time and by Add
     * Item, and the table redraws from the model.
     */
    private DefaultTableModel model;

    /**
     * Parameters: ranger is the party member node; canteen and radSuit are node lists holding item
     * fields; editor owns the Add Item input dialog; isCharFile disables the point fields and
     * hides the inventory; document creates new elements. The order of steps matters. The lists
     * must be filled before the widgets that read them, the layout can only be built once every
     * widget it names exists, and the padded effect slots can only be hidden after the layout
     * holds them.
     */
    public Ranger(final Node ranger, final NodeList canteen, final NodeList radSuit,
                  final JFrame editor, boolean isCharFile, final Document document) {

        GroupLayout rangerLayout = new GroupLayout(this);
        // With setHonorsVisibility(false), GroupLayout keeps room for invisible components. Hiding
        // the inventory controls or the padded effect slots therefore leaves every other widget in
        // place.
        rangerLayout.setHonorsVisibility(false);
        setLayout(rangerLayout);

        try {
            // An IOException is logged at SEVERE under the WL2RangerEditor logger name, and
            // construction continues with no background image.
            tabBackgroundImage = ImageIO.read(getClass().getResource("/resources/background.jpg"));
        } catch (IOException e) {
            Logger.getLogger(WL2RangerEditor.class.getName()).log(Level.SEVERE, null, e);
        }

        //Party Member Section
        if (ranger != null) {
            // Stored first because the canteen and rad suit items are built from these lists a few
            // lines below. The getters return them later.
            canteenNodeList = canteen;
            radsuitNodeList = radSuit;

            //LOAD PARTY FILE INFORMATION
            rangerAttributes = ranger.getChildNodes();
            // A name that starts with '<@>' marks a non-NPC ranger. The shown name is the text
            // after the first '>' up to the first '{'. For example, '<@>Ace{7}' has '>' at index 2
            // and '{' at index 6, so substring(3, 6) gives 'Ace'. Both characters must be present,
            // in that order, or substring throws StringIndexOutOfBoundsException. When the name
            // element is missing, getNodeValue returns '', which takes the NPC branch.
            String rangerName = getNodeValue("name", rangerAttributes);
            if (rangerName.startsWith("<@>")) {
                adjustedRangerName = rangerName.substring(rangerName.indexOf(">") + 1, rangerName.indexOf("{"));
                npc = false;
            } else {
                // NPCs get the same trim, applied to displayName instead. The same precondition on
                // '>' and '{' applies here.
                String npcRangerName = getNodeValue("displayName", rangerAttributes);
                adjustedRangerName = npcRangerName.substring(npcRangerName.indexOf(">") + 1, npcRangerName.indexOf("{"));
                npc = true;
            }

            // Each call returns the first text child of the first element whose name matches,
            // ignoring case, or '' when there is none. The equalsIgnoreCase and indexOf calls
            // below therefore never receive null from these reads.
            String portraitName = getNodeValue("portraitName", rangerAttributes);
            String religion = getNodeValue("religion", rangerAttributes);
            String gender = getNodeValue("gender", rangerAttributes);
            String smokes = getNodeValue("smokes", rangerAttributes);
            String ethnicity = getNodeValue("ethnicity", rangerAttributes);
            String biography = getNodeValue("biography", rangerAttributes);
            String level = getNodeValue("level", rangerAttributes);
            String experience = getNodeValue("xp", rangerAttributes);
            String currentHitpoints = getNodeValue("curHp", rangerAttributes);
            String maxHitpoints = getNodeValue("maxHp", rangerAttributes);
            String rangerSize = getNodeValue("size", rangerAttributes);
            String rangerSkinColor = getNodeValue("skinColor", rangerAttributes);
            String availableAttributePoints = getNodeValue("availableAttributePoints", rangerAttributes);
            String availableSkillPoints = getNodeValue("availableSkillPoints", rangerAttributes);

            // All six lists are created before any filling because the helper methods below only
            // append to them.
            equipmentList = new ArrayList<WL2Item>();
            defaultEquipmentList = new ArrayList<WL2Item>();
            effectList = new ArrayList<WL2Effect>();
            inventoryList = new ArrayList<WL2Item>();
            attributeList = new ArrayList<WL2Attribute>();
            skillList = new ArrayList<WL2Attribute>();

            // When the canteen list is null or lacks an element, getNodeValue returns '' for that
            // field, so the item is still built, holding empty strings.
            partyCanteen = new WL2Item(getNodeValue("resourceName", canteenNodeList),
                                       getNodeValue("ammoResourceName", canteenNodeList),
                                       getNodeValue("slot", canteenNodeList),
                                       getNodeValue("ammoCount", canteenNodeList),
                                       getNodeValue("quantity", canteenNodeList));

            partyRadSuit = new WL2Item(getNodeValue("resourceName", radsuitNodeList),
                                       getNodeValue("ammoResourceName", radsuitNodeList),
                                       getNodeValue("slot", radsuitNodeList),
                                       getNodeValue("ammoCount", radsuitNodeList),
                                       getNodeValue("quantity", radsuitNodeList));

            // Fetched before inventory and statusEffects because its presence decides whether
            // either of them is read.
            Node hotkeyData = getNode("hotkeyData", rangerAttributes);

            // Unlike inventory, defaultEquipment and equipment are read unconditionally.
            // getRangerEquipment calls getChildNodes on the node, so both elements must exist.
            Node defaultEquipment = getNode("defaultEquipment", rangerAttributes);
            getRangerEquipment(defaultEquipmentList, defaultEquipment);

            Node equipment = getNode("equipment", rangerAttributes);
            getRangerEquipment(equipmentList, equipment);

            Node inventory = getNode("inventory", rangerAttributes);
            // Both elements must be present. Otherwise inventoryList stays empty, and the table
            // starts with no rows.
            if (inventory != null && hotkeyData != null) {
                getRangerEquipment(inventoryList, inventory);
            }

            Node effects = getNode("statusEffects", rangerAttributes);
            // Needs hotkeyData as well. Without it, effectList gets only the padding below.
            if (effects != null && hotkeyData != null) {
                getRangerEffects(effectList, effects);
            }

            // effectListSize is kept because the end of the constructor hides the padding again.
            // With 2 effects read, positions 2 to 5 get WL2Effect(null) and are later made
            // invisible. With 6 or more effects nothing is added, and only positions 0 to 5 are
            // placed in the layout.
            int effectListSize = effectList.size();
            if (effectListSize < 6) {
                for (int i = effectListSize; i < 6; i++) {
                    effectList.add(new WL2Effect(null));
                }
            }

            // getRangerAttributes calls getChildNodes on both nodes, so the attributes2 and
            // skillXps2 elements must be present.
            Node attributes = getNode("attributes2", rangerAttributes);
            getRangerAttributes(attributeList, attributes);

            Node skills = getNode("skillXps2", rangerAttributes);
            getRangerAttributes(skillList, skills);

            //LOAD RANGER PORTRAITS INTO COMBO BOX
            portraitNameLabel = new JLabel();
            // Label text is fixed here. Field contents come from the values read above.
            portraitNameLabel.setText("肖像");

            portraitChoice = new JComboBox<String>();
            portraitChoice.setBackground(Color.LIGHT_GRAY);
            // The model lists the bundled names first, chosen by gender and left out entirely for
            // NPCs, and then the custom files. defaultRangers mirrors exactly this bundled order.
            DefaultComboBoxModel<String> allPics = new DefaultComboBoxModel<String>();

            // Only non-NPCs get a bundled list. Any gender other than 'Masculine', including ''
            // when the element is missing, gets the second list.
            if (!isNPC()) {
                if (gender.equalsIgnoreCase("Masculine")) {

                    // Each name here has an icon at the same position in the masculine block of
                    // defaultRangers below. Adding, removing or reordering an entry in one list
                    // but not the other changes which image a given selection shows.
                    allPics.addElement("DefaultEnemy.png");
                    allPics.addElement("Hooker.png");
                    allPics.addElement("NightTerror.png");
                    allPics.addElement("Rail Nomad Wife.png");
                    allPics.addElement("Ranger1.png");
                    allPics.addElement("Ranger2.png");
                    allPics.addElement("Ranger3.png");
                    allPics.addElement("Ranger4.png");
                    allPics.addElement("Unknown dude.png");
                    allPics.addElement("WL Junkie.png");
                    allPics.addElement("WL Thug.png");
                    allPics.addElement("Wrecking Crew 2.png");
                    allPics.addElement("wl2_portrait_agfarmer_01.png");
                    allPics.addElement("wl2_portrait_angeladeath01.png");
                    allPics.addElement("wl2_portrait_bigbert.png");
                    allPics.addElement("wl2_portrait_bobby01.png");
                    allPics.addElement("wl2_Portrait_Chisel.png");
                    allPics.addElement("wl2_portrait_chopper01.png");
                    allPics.addElement("wl2_portrait_coldeye.png");
                    allPics.addElement("wl2_portrait_cook01.png");
                    allPics.addElement("wl2_portrait_CorrainCain_B.png");
                    allPics.addElement("wl2_portrait_cotc01.png");
                    allPics.addElement("wl2_portrait_cotc02.png");
                    allPics.addElement("wl2_Portrait_DanQ.png");
                    allPics.addElement("wl2_portrait_ertan_b.png");
                    allPics.addElement("wl2_portrait_Fade.png");
                    allPics.addElement("wl2_portrait_farm01.png");
                    allPics.addElement("wl2_portrait_farm02.png");
                    allPics.addElement("wl2_Portrait_GaryWolf.png");
                    allPics.addElement("wl2_portrait_genericmale01.png");
                    allPics.addElement("wl2_portrait_genericmale02.png");
                    allPics.addElement("wl2_portrait_genericmale03.png");
                    allPics.addElement("wl2_portrait_genericmale04.png");
                    allPics.addElement("wl2_portrait_genericmale05.png");
                    allPics.addElement("wl2_portrait_gipper01.png");
                    allPics.addElement("wl2_portrait_gipper02.png");
                    allPics.addElement("wl2_Portrait_Hector.png");
                    allPics.addElement("wl2_portrait_hobo01.png");
                    allPics.addElement("wl2_portrait_hobo02.png");
                    allPics.addElement("wl2_portrait_kekahbah.png");
                    allPics.addElement("wl2_Portrait_Lexicanium.png");
                    allPics.addElement("wl2_portrait_lol01.png");
                    allPics.addElement("wl2_portrait_manner01.png");
                    allPics.addElement("wl2_portrait_manner02.png");
                    allPics.addElement("wl2_portrait_manner03.png");
                    allPics.addElement("wl2_portrait_manner04.png");
                    allPics.addElement("wl2_portrait_monk01.png");
                    allPics.addElement("wl2_Portrait_Neil.png");
                    allPics.addElement("wl2_portrait_nun01.png");
                    allPics.addElement("wl2_portrait_overbake01.png");
                    allPics.addElement("wl2_portrait_pitbull01.png");
                    allPics.addElement("wl2_portrait_priest01.png");
                    allPics.addElement("wl2_portrait_raider01.png");
                    allPics.addElement("wl2_portrait_raider02.png");
                    allPics.addElement("wl2_portrait_raider03.png");
                    allPics.addElement("wl2_portrait_raider04.png");
                    allPics.addElement("wl2_portrait_raider05.png");
                    allPics.addElement("wl2_portrait_raider_6.png");
                    allPics.addElement("wl2_portrait_raider_7.png");
                    allPics.addElement("wl2_portrait_raider_8.png");
                    allPics.addElement("wl2_portrait_raider_9.png");
                    allPics.addElement("wl2_Portrait_Ralphie.png");
                    allPics.addElement("wl2_portrait_ranger01.png");
                    allPics.addElement("wl2_portrait_ranger02.png");
                    allPics.addElement("wl2_portrait_ranger03.png");
                    allPics.addElement("wl2_portrait_ranger04.png");
                    allPics.addElement("wl2_portrait_ranger05.png");
                    allPics.addElement("wl2_portrait_ranger06.png");
                    allPics.addElement("wl2_portrait_robbinson_male_01.png");
                    allPics.addElement("wl2_Portrait_Rose.png");
                    allPics.addElement("wl2_portrait_rsm01.png");
                    allPics.addElement("wl2_portrait_rsm02.png");
                    allPics.addElement("wl2_portrait_scientist01.png");
                    allPics.addElement("wl2_portrait_scorpitron01.png");
                    allPics.addElement("wl2_portrait_scotchmo.png");
                    allPics.addElement("wl2_portrait_SLick.png");
                    allPics.addElement("wl2_portrait_synth01.png");
                    allPics.addElement("wl2_portrait_Synth02.png");
                    allPics.addElement("wl2_Portrait_Takayuki.png");
                    allPics.addElement("wl2_portrait_teen01.png");
                    allPics.addElement("wl2_portrait_teen02.png");
                    allPics.addElement("wl2_portrait_thresher01.png");
                    allPics.addElement("wl2_portrait_topekan_female_1.png");
                    allPics.addElement("wl2_portrait_topekan_female_2.png");
                    allPics.addElement("wl2_portrait_topekan_female_3.png");
                    allPics.addElement("wl2_portrait_urban01.png");
                    allPics.addElement("wl2_portrait_vargas01.png");
                    allPics.addElement("wl2_portrait_wreckcrew01.png");
                    allPics.addElement("wl2_portrait_wreckcrew02.png");
                    allPics.addElement("wl2_portrait_wreckcrew03.png");
                    allPics.addElement("ws2_ar_port_21.png");
                    allPics.addElement("ws2_ar_port_23.png");
                    allPics.addElement("ws2_ar_port_27.png");
                    allPics.addElement("ws2_ar_port_35.png");
                    allPics.addElement("ws2_ar_port_60.png");

                } else {
                    // Position-for-position partner of the feminine block of defaultRangers below.
                    // Both lists must change together.
                    allPics.addElement("FemaleRanger4.png");
                    allPics.addElement("Hooker.png");
                    allPics.addElement("Mannerite_Female3.png");
                    allPics.addElement("NightTerror.png");
                    allPics.addElement("Rail Nomad Wife.png");
                    allPics.addElement("Ranger1.png");
                    allPics.addElement("Ranger2.png");
                    allPics.addElement("Ranger3.png");
                    allPics.addElement("Ranger4.png");
                    allPics.addElement("Ranger_Lady.png");
                    allPics.addElement("Unknown dude.png");
                    allPics.addElement("WL Junkie.png");
                    allPics.addElement("WL Thug.png");
                    allPics.addElement("Wrecking Crew 2.png");
                    allPics.addElement("wl2_portrait_agfarmer_01.png");
                    allPics.addElement("wl2_portrait_angeladeath01.png");
                    allPics.addElement("Wl2_Portrait_Ashley_Brygo.png");
                    allPics.addElement("wl2_portrait_Bear.png");
                    allPics.addElement("wl2_portrait_bobby01.png");
                    allPics.addElement("wl2_portrait_cherrybomb.png");
                    allPics.addElement("wl2_Portrait_Chisel.png");
                    allPics.addElement("wl2_portrait_chopper01.png");
                    allPics.addElement("wl2_portrait_cook01.png");
                    allPics.addElement("wl2_portrait_cotc01.png");
                    allPics.addElement("wl2_portrait_cotc02.png");
                    allPics.addElement("wl2_portrait_farm01.png");
                    allPics.addElement("wl2_portrait_farm02.png");
                    allPics.addElement("Wl2_Portrait_GenericFemale.png");
                    allPics.addElement("wl2_portrait_genericmale01.png");
                    allPics.addElement("wl2_portrait_genericmale02.png");
                    allPics.addElement("wl2_portrait_genericmale03.png");
                    allPics.addElement("wl2_portrait_genericmale04.png");
                    allPics.addElement("wl2_portrait_genericmale05.png");
                    allPics.addElement("wl2_portrait_gipper01.png");
                    allPics.addElement("wl2_portrait_gipper02.png");
                    allPics.addElement("wl2_portrait_Hex.png");
                    allPics.addElement("wl2_portrait_hobo01.png");
                    allPics.addElement("wl2_portrait_hobo02.png");
                    allPics.addElement("wl2_Portrait_KatePreston.png");
                    allPics.addElement("wl2_portrait_kekahbah.png");
                    allPics.addElement("wl2_portrait_lol01.png");
                    allPics.addElement("wl2_portrait_manner01.png");
                    allPics.addElement("wl2_portrait_manner02.png");
                    allPics.addElement("wl2_portrait_manner03.png");
                    allPics.addElement("wl2_portrait_manner04.png");
                    allPics.addElement("wl2_portrait_monk01.png");
                    allPics.addElement("wl2_portrait_nun01.png");
                    allPics.addElement("wl2_portrait_overbake01.png");
                    allPics.addElement("wl2_portrait_Pills.png");
                    allPics.addElement("wl2_portrait_pitbull01.png");
                    allPics.addElement("wl2_portrait_priest01.png");
                    allPics.addElement("wl2_portrait_raider01.png");
                    allPics.addElement("wl2_portrait_raider02.png");
                    allPics.addElement("wl2_portrait_raider03.png");
                    allPics.addElement("wl2_portrait_raider04.png");
                    allPics.addElement("wl2_portrait_raider05.png");
                    allPics.addElement("wl2_portrait_raider_6.png");
                    allPics.addElement("wl2_portrait_raider_7.png");
                    allPics.addElement("wl2_portrait_raider_8.png");
                    allPics.addElement("wl2_portrait_raider_9.png");
                    allPics.addElement("wl2_portrait_ranger03.png");
                    allPics.addElement("wl2_portrait_ranger06.png");
                    allPics.addElement("wl2_portrait_robbinson_male_01.png");
                    allPics.addElement("wl2_Portrait_Rose.png");
                    allPics.addElement("wl2_portrait_rsm01.png");
                    allPics.addElement("wl2_portrait_rsm02.png");
                    allPics.addElement("wl2_portrait_scientist01.png");
                    allPics.addElement("wl2_portrait_scorpitron01.png");
                    allPics.addElement("wl2_portrait_scotchmo.png");
                    allPics.addElement("wl2_portrait_synth01.png");
                    allPics.addElement("wl2_portrait_Synth02.png");
                    allPics.addElement("wl2_portrait_teen01.png");
                    allPics.addElement("wl2_portrait_teen02.png");
                    allPics.addElement("wl2_portrait_thresher01.png");
                    allPics.addElement("wl2_portrait_topekan_female_1.png");
                    allPics.addElement("wl2_portrait_topekan_female_2.png");
                    allPics.addElement("wl2_portrait_topekan_female_3.png");
                    allPics.addElement("wl2_portrait_urban01.png");
                    allPics.addElement("wl2_portrait_vargas01.png");
                    allPics.addElement("wl2_portrait_Vipula.png");
                    allPics.addElement("wl2_portrait_widow.png");
                    allPics.addElement("wl2_portrait_wreckcrew01.png");
                    allPics.addElement("wl2_portrait_wreckcrew02.png");
                    allPics.addElement("wl2_portrait_wreckcrew03.png");
                    allPics.addElement("ws2_ar_port_29.png");
                }
            }

            // os.name is lower-cased so the prefix checks ignore case. Windows resolves under
            // FileSystemView's default directory, Linux under .config in the home folder and macOS
            // under Library/Application Support, each followed by a fixed application folder name.
            String userHome = System.getProperty("user.home");
            String osName = System.getProperty("os.name").toLowerCase();

            if (osName.startsWith("windows")) {
                filePath = FileSystemView.getFileSystemView().getDefaultDirectory().getAbsolutePath() + File.separator
                           + "My Games" + File.separator + "Wasteland2" + File.separator;
            }
            if (osName.startsWith("linux")) {
                filePath = userHome + File.separator + ".config" + File.separator + "Wasteland2" + File.separator;
            }
            if (osName.startsWith("mac")) {
                filePath = userHome + File.separator + "Library" + File.separator + "Application Support" + File.separator
                           + "Wasteland2" + File.separator;
            }

            // File.list returns null when the folder is missing or unreadable, and the null check
            // turns that into no custom entries. Only names ending in lower-case .png, .jpg or
            // .tga are added, in the order list returns them, after every bundled name.
            File folder = new File(filePath + "Custom Portraits");
            String[] allFiles = folder.list();
            if (allFiles != null) {
                for (String allFile : allFiles) {
                    if (allFile.endsWith(".png") || allFile.endsWith(".jpg") || allFile.endsWith(".tga")) {
                        allPics.addElement(allFile);
                    }
                }
            }

            // Built in the same order as the bundled combo entries so that a combo index maps
            // directly to an icon.
            defaultRangers = new ArrayList<ImageIcon>();
            // NPCs get an empty list here. The only bundled icon an NPC can gain is its own
            // portrait, inserted further down.
            if (!isNPC()) {
                if (gender.equalsIgnoreCase("Masculine")) {
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/DefaultEnemy.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Hooker.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/NightTerror.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Rail Nomad Wife.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Ranger1.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Ranger2.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Ranger3.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Ranger4.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Unknown dude.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/WL Junkie.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/WL Thug.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Wrecking Crew 2.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_agfarmer_01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_angeladeath01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_bigbert.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_bobby01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_Portrait_Chisel.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_chopper01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_coldeye.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_cook01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_CorrainCain_B.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_cotc01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_cotc02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_Portrait_DanQ.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_ertan_b.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_Fade.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_farm01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_farm02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_Portrait_GaryWolf.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_genericmale01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_genericmale02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_genericmale03.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_genericmale04.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_genericmale05.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_gipper01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_gipper02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_Portrait_Hector.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_hobo01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_hobo02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_kekahbah.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_Portrait_Lexicanium.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_lol01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_manner01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_manner02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_manner03.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_manner04.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_monk01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_Portrait_Neil.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_nun01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_overbake01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_pitbull01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_priest01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider03.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider04.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider05.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider_6.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider_7.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider_8.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider_9.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_Portrait_Ralphie.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_ranger01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_ranger02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_ranger03.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_ranger04.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_ranger05.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_ranger06.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_robbinson_male_01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_Portrait_Rose.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_rsm01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_rsm02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_scientist01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_scorpitron01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_scotchmo.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_SLick.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_synth01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_Synth02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_Portrait_Takayuki.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_teen01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_teen02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_thresher01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_topekan_female_1.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_topekan_female_2.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_topekan_female_3.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_urban01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_vargas01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_wreckcrew01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_wreckcrew02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_wreckcrew03.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/ws2_ar_port_21.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/ws2_ar_port_23.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/ws2_ar_port_27.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/ws2_ar_port_35.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/ws2_ar_port_60.png")));
                } else {
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/FemaleRanger4.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Hooker.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Mannerite_Female3.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/NightTerror.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Rail Nomad Wife.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Ranger1.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Ranger2.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Ranger3.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Ranger4.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Ranger_Lady.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Unknown dude.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/WL Junkie.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/WL Thug.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Wrecking Crew 2.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_agfarmer_01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_angeladeath01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Wl2_Portrait_Ashley_Brygo.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_Bear.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_bobby01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_cherrybomb.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_Portrait_Chisel.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_chopper01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_cook01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_cotc01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_cotc02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_farm01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_farm02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/Wl2_Portrait_GenericFemale.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_genericmale01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_genericmale02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_genericmale03.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_genericmale04.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_genericmale05.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_gipper01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_gipper02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_Hex.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_hobo01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_hobo02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_Portrait_KatePreston.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_kekahbah.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_lol01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_manner01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_manner02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_manner03.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_manner04.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_monk01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_nun01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_overbake01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_Pills.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_pitbull01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_priest01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider03.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider04.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider05.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider_6.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider_7.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider_8.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_raider_9.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_ranger03.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_ranger06.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_robbinson_male_01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_Portrait_Rose.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_rsm01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_rsm02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_scientist01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_scorpitron01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_scotchmo.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_synth01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_Synth02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_teen01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_teen02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_thresher01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_topekan_female_1.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_topekan_female_2.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_topekan_female_3.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_urban01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_vargas01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_Vipula.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_widow.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_wreckcrew01.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_wreckcrew02.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/wl2_portrait_wreckcrew03.png")));
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/ws2_ar_port_29.png")));
                }
            }

            // The name is tried with .png, then .jpg, then .tga, and the first hit wins. For
            // example, a portraitName 'X' where the model holds only 'X.jpg' gives -1 for 'X.png'
            // and then the index of 'X.jpg', and portraitNameWithExtension becomes 'X.jpg'.
            portraitChoice.setModel(allPics);
            int picIndex = allPics.getIndexOf(portraitName + ".png");
            String portraitNameWithExtension = portraitName + ".png";

            if (picIndex < 0) {
                picIndex = allPics.getIndexOf(portraitName + ".jpg");
                portraitNameWithExtension = portraitName + ".jpg";
            }

            if (picIndex < 0) {
                picIndex = allPics.getIndexOf(portraitName + ".tga");
                portraitNameWithExtension = portraitName + ".tga";
            }

            if (picIndex < 0) {
                // With no match in any extension, the name is cleared, so the custom-file load
                // below refers to the folder path with no file name.
                portraitNameWithExtension = "";
            }

            // This is true for an NPC exactly when none of the three lookups matched. If a bundled
            // resource with the .png name exists, it goes to index 0 of both the model and
            // defaultRangers. The NPC's defaultRangers was empty, so the two stay aligned, and
            // picIndex moves from -1 to 0.
            if (isNPC() && !portraitNameWithExtension.equalsIgnoreCase(portraitName + ".png")
                    && !portraitNameWithExtension.equalsIgnoreCase(portraitName + ".jpg")
                    && !portraitNameWithExtension.equalsIgnoreCase(portraitName + ".tga")) {
                URL img = getClass().getResource("/resources/" + portraitName + ".png");
                if (img != null) {
                    allPics.insertElementAt(portraitName + ".png", 0);
                    defaultRangers.add(new ImageIcon(getClass().getResource("/resources/" + portraitName + ".png")));
                    picIndex = picIndex + 1;
                    portraitChoice.setModel(allPics);
                }
            }

            // An index of -1 leaves the combo with no selection. The listener is attached only
            // further down, so this selection does not run the portrait-loading handler.
            portraitChoice.setSelectedIndex(picIndex);

            // Minimum, maximum and preferred size are all fixed at 256 by 256 so that the layout
            // never stretches the portrait.
            rangerPortrait = new JLabel();
            rangerPortrait.setMaximumSize(new Dimension(256, 256));
            rangerPortrait.setMinimumSize(new Dimension(256, 256));
            rangerPortrait.setPreferredSize(new Dimension(256, 256));
            rangerPortrait.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

            // Chosen by the same 'Masculine' test as the portrait lists, so an unknown or missing
            // gender gets the generic female image.
            if (gender.equalsIgnoreCase("Masculine")) {
                defaultImage = new ImageIcon(getClass().getResource("/resources/DefaultEnemy.png"));
            } else {
                defaultImage = new ImageIcon(getClass().getResource("/resources/Wl2_Portrait_GenericFemale.png"));
            }

            // The custom file is tried first. The scaled copy is wrapped in a new ImageIcon, and
            // only a COMPLETE load status on it counts as success.
            ImageIcon customImage = new ImageIcon(filePath + "Custom Portraits" + File.separator + portraitNameWithExtension);
            Image image = customImage.getImage();
            Image scaledImage = image.getScaledInstance(256, 256, Image.SCALE_FAST);
            customImage = new ImageIcon(scaledImage);

            if (customImage.getImageLoadStatus() == MediaTracker.COMPLETE) {
                rangerPortrait.setIcon(customImage);
            } else {
                // Custom portraits have no bundled fallback image
                if (picIndex >= 0 && picIndex < defaultRangers.size()) {
                    customImage = defaultRangers.get(picIndex);
                }
                if (customImage.getImageLoadStatus() == MediaTracker.COMPLETE) {
                    rangerPortrait.setIcon(customImage);
                } else {
                    // Final fallback: the gender default, centered. The combo moves to its first
                    // entry when it has one, and since the listener is not attached yet, this
                    // selection does not trigger a reload either.
                    rangerPortrait.setIcon(defaultImage);
                    if (allPics.getSize() > 0) {
                        portraitChoice.setSelectedIndex(0);
                    }
                    rangerPortrait.setHorizontalAlignment(JButton.CENTER);
                }
            }

            if (isNPC()) {
                // An NPC keeps the portrait picked above, because the user cannot change the
                // selection.
                portraitChoice.setEnabled(false);
            }

            // Runs the constructor's lookup again for every new selection: first the custom file,
            // then the bundled icon at the same index scaled to 256 by 256, then the gender
            // default, centered. The icon always goes on the label stored in the rangerPortrait
            // field.
            portraitChoice.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent evt) {
                    @SuppressWarnings("unchecked")
                    JComboBox<String> cb = (JComboBox<String>) evt.getSource();
                    ImageIcon icon = new ImageIcon(filePath + "Custom Portraits" + File.separator + cb.getSelectedItem());
                    Image image = icon.getImage();
                    Image scaledImage = image.getScaledInstance(256, 256, Image.SCALE_FAST);
                    icon = new ImageIcon(scaledImage);
                    if (icon.getImageLoadStatus() == MediaTracker.COMPLETE) {
                        rangerPortrait.setIcon(icon);
                    } else {
                        // The index is checked against defaultRangers because custom entries have
                        // no bundled counterpart. In that case icon keeps the failed custom load
                        // and falls through to the default.
                        int selectedIndex = cb.getSelectedIndex();
                        if (selectedIndex >= 0 && selectedIndex < defaultRangers.size()) {
                            icon = defaultRangers.get(selectedIndex);
                            image = icon.getImage();
                            scaledImage = image.getScaledInstance(256, 256, Image.SCALE_FAST);
                            icon = new ImageIcon(scaledImage);
                        }
                        if (icon.getImageLoadStatus() == MediaTracker.COMPLETE) {
                            rangerPortrait.setIcon(icon);
                        } else {
                            rangerPortrait.setIcon(getDefaultImage());
                            rangerPortrait.setHorizontalAlignment(JButton.CENTER);
                        }
                    }
                }
            });

            // Editable, and starts with the trimmed name instead of the raw element text.
            rangerNameLabel = new JLabel();
            rangerNameLabel.setText("姓名");
            rangerNameField = new JTextField();
            rangerNameField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            rangerNameField.setBackground(Color.LIGHT_GRAY);
            rangerNameField.setText(adjustedRangerName);

            genderLabel = new JLabel();
            genderLabel.setText("性別");

            genderChoice = new JComboBox<String>();
            // Disabled, so the gender shown cannot be changed here, and the portrait lists chosen
            // by gender stay consistent with it.
            genderChoice.setEnabled(false);

            String allGenders[] = {
                "Masculine",
                "Feminine"
            };

            genderChoice.setModel(new DefaultComboBoxModel<String>(allGenders));

            List<String> allGenderList = Arrays.asList(allGenders);
            // indexOf is case-sensitive, while the portrait code compares gender ignoring case. A
            // stored value that differs in case from the array, or a missing one, gives -1 and
            // leaves the combo with no selection.
            int genderIndex = allGenderList.indexOf(gender);
            genderChoice.setSelectedIndex(genderIndex);

            religionLabel = new JLabel();
            religionLabel.setText("信仰");

            religionChoice = new JComboBox<String>();
            religionChoice.setBackground(Color.LIGHT_GRAY);

            String allReligions[] = {
                "Atheist",
                "Buddhist",
                "Christian",
                "Hindu",
                "Indigenous",
                "Jewish",
                "Mormon",
                "Muslim",
                "None",
                "Sikh"
            };

            // Combo positions follow the array order. The stored text selects by exact match, and
            // an unlisted value gives -1, meaning no selection.
            religionChoice.setModel(new DefaultComboBoxModel<String>(allReligions));

            List<String> allReligionsList = Arrays.asList(allReligions);
            int religionIndex = allReligionsList.indexOf(religion);
            religionChoice.setSelectedIndex(religionIndex);

            smokesLabel = new JLabel();
            smokesLabel.setText("香菸");

            smokesChoice = new JComboBox<String>();
            smokesChoice.setBackground(Color.LIGHT_GRAY);

            String allSmokes[] = {
                "Bones",
                "CoffinNails",
                "NicoPops",
                "None",
                "RedRooster",
                "Styx"
            };

            // Same exact-match selection as religion. An unlisted smokes value leaves the combo
            // empty.
            smokesChoice.setModel(new DefaultComboBoxModel<String>(allSmokes));

            List<String> allSmokesList = Arrays.asList(allSmokes);
            int smokesIndex = allSmokesList.indexOf(smokes);
            smokesChoice.setSelectedIndex(smokesIndex);

            ethnicLabel = new JLabel();
            ethnicLabel.setText("種族");

            ethnicChoice = new JComboBox<String>();
            ethnicChoice.setBackground(Color.LIGHT_GRAY);

            String allEthnicity[] = {
                "African",
                "American",
                "Arabic",
                "Asian",
                "European",
                "Indian",
                "Latino",
                "NativeAmerican",
                "Russian"
            };

            ethnicChoice.setModel(new DefaultComboBoxModel<String>(allEthnicity));

            List<String> allEthnicityList = Arrays.asList(allEthnicity);
            // Two stored values are mapped onto array entries before the lookup. For example,
            // 'chinese' matches 'Chinese' ignoring case and becomes 'Asian', which indexOf finds
            // at position 3. Other values must match an array entry exactly, case included.
            if (ethnicity.equalsIgnoreCase("Chinese")) {
                ethnicity = "Asian";
            }
            if (ethnicity.equalsIgnoreCase("Mexican")) {
                ethnicity = "Latino";
            }
            int ethnicityIndex = allEthnicityList.indexOf(ethnicity);
            ethnicChoice.setSelectedIndex(ethnicityIndex);

            levelLabel = new JLabel();
            levelLabel.setText("等級");
            levelField = new JTextField();
            levelField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            levelField.setBackground(Color.LIGHT_GRAY);
            // The level, experience and point fields all show the raw element text. Nothing here
            // parses or checks it as a number.
            levelField.setText(level);

            experienceLabel = new JLabel();
            experienceLabel.setText("經驗值");
            experienceField = new JTextField();
            experienceField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            experienceField.setBackground(Color.LIGHT_GRAY);
            experienceField.setText(experience);

            currentHitpointsLabel = new JLabel();
            currentHitpointsLabel.setText("當前生命值");
            currentHitpointsField = new JTextField();
            currentHitpointsField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            currentHitpointsField.setText(currentHitpoints);
            // Both hitpoint fields are disabled and show their values read-only.
            currentHitpointsField.setEnabled(false);

            maxHitpointsLabel = new JLabel();
            maxHitpointsLabel.setText("最大生命值");
            maxHitpointsField = new JTextField();
            maxHitpointsField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            maxHitpointsField.setText(maxHitpoints);
            maxHitpointsField.setEnabled(false);

            attributePointsLabel = new JLabel();
            attributePointsLabel.setText("屬性點");
            attributePointsField = new JTextField();
            attributePointsField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            attributePointsField.setBackground(Color.LIGHT_GRAY);
            attributePointsField.setText(availableAttributePoints);

            // In character-file mode, both point fields are disabled and given a white background.
            // The inventory controls are hidden further down.
            if (isCharFile) {
                attributePointsField.setBackground(Color.WHITE);
                attributePointsField.setEnabled(false);
            }

            skillPointsLabel = new JLabel();
            skillPointsLabel.setText("技能點");
            skillPointsField = new JTextField();
            skillPointsField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skillPointsField.setBackground(Color.LIGHT_GRAY);
            skillPointsField.setText(availableSkillPoints);

            if (isCharFile) {
                skillPointsField.setBackground(Color.WHITE);
                skillPointsField.setEnabled(false);
            }

            attribute0Label = new JLabel();
            attribute0Label.setText("協調");
            attribute0Field = new JTextField();
            attribute0Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            attribute0Field.setBackground(Color.LIGHT_GRAY);
            // Each attribute field is filled through getAttributeListValue. It returns '' for a
            // key that is not in the list, so a missing attribute shows an empty field instead of
            // failing.
            attribute0Field.setText(getAttributeListValue("coordination", attributeList));
            attribute1Label = new JLabel();
            attribute1Label.setText("運氣");
            attribute1Field = new JTextField();
            attribute1Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            attribute1Field.setBackground(Color.LIGHT_GRAY);
            attribute1Field.setText(getAttributeListValue("luck", attributeList));
            attribute2Label = new JLabel();
            attribute2Label.setText("意識");
            attribute2Field = new JTextField();
            attribute2Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            attribute2Field.setBackground(Color.LIGHT_GRAY);
            attribute2Field.setText(getAttributeListValue("awareness", attributeList));
            attribute3Label = new JLabel();
            attribute3Label.setText("力量");
            attribute3Field = new JTextField();
            attribute3Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            attribute3Field.setBackground(Color.LIGHT_GRAY);
            attribute3Field.setText(getAttributeListValue("strength", attributeList));
            attribute4Label = new JLabel();
            attribute4Label.setText("速度");
            attribute4Field = new JTextField();
            attribute4Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            attribute4Field.setBackground(Color.LIGHT_GRAY);
            attribute4Field.setText(getAttributeListValue("speed", attributeList));
            attribute5Label = new JLabel();
            attribute5Label.setText("智力");
            attribute5Field = new JTextField();
            attribute5Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            attribute5Field.setBackground(Color.LIGHT_GRAY);
            attribute5Field.setText(getAttributeListValue("intelligence", attributeList));
            attribute6Label = new JLabel();
            attribute6Label.setText("魅力");
            attribute6Field = new JTextField();
            attribute6Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            attribute6Field.setBackground(Color.LIGHT_GRAY);
            attribute6Field.setText(getAttributeListValue("charisma", attributeList));
            skill0Label = new JLabel();
            skill0Label.setText("警報解除");
            skill0Field = new JTextField();
            skill0Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill0Field.setBackground(Color.LIGHT_GRAY);
            // Skill fields use the same lookup against skillList. The field numbers follow the
            // alphabetical order of the keys, while their places on screen come from the layout
            // groups below.
            skill0Field.setText(getAttributeListValue("alarmDisarm", skillList));
            skill1Label = new JLabel();
            skill1Label.setText("動物語者");
            skill1Field = new JTextField();
            skill1Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill1Field.setBackground(Color.LIGHT_GRAY);
            skill1Field.setText(getAttributeListValue("animalWhisperer", skillList));
            skill2Label = new JLabel();
            skill2Label.setText("重型武器");
            skill2Field = new JTextField();
            skill2Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill2Field.setBackground(Color.LIGHT_GRAY);
            skill2Field.setText(getAttributeListValue("atWeapons", skillList));
            skill3Label = new JLabel();
            skill3Label.setText("討價還價");
            skill3Field = new JTextField();
            skill3Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill3Field.setBackground(Color.LIGHT_GRAY);
            skill3Field.setText(getAttributeListValue("barter", skillList));
            skill4Label = new JLabel();
            skill4Label.setText("刀刃武器");
            skill4Field = new JTextField();
            skill4Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill4Field.setBackground(Color.LIGHT_GRAY);
            skill4Field.setText(getAttributeListValue("bladedWeapons", skillList));
            skill5Label = new JLabel();
            skill5Label.setText("鈍器");
            skill5Field = new JTextField();
            skill5Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill5Field.setBackground(Color.LIGHT_GRAY);
            skill5Field.setText(getAttributeListValue("bluntWeapons", skillList));
            skill6Label = new JLabel();
            skill6Label.setText("爭吵");
            skill6Field = new JTextField();
            skill6Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill6Field.setBackground(Color.LIGHT_GRAY);
            skill6Field.setText(getAttributeListValue("brawling", skillList));
            skill7Label = new JLabel();
            skill7Label.setText("蠻力");
            skill7Field = new JTextField();
            skill7Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill7Field.setBackground(Color.LIGHT_GRAY);
            skill7Field.setText(getAttributeListValue("bruteForce", skillList));
            skill8Label = new JLabel();
            skill8Label.setText("西南地區民俗");
            skill8Field = new JTextField();
            skill8Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill8Field.setBackground(Color.LIGHT_GRAY);
            skill8Field.setText(getAttributeListValue("calvinBackerSkill", skillList));
            skill9Label = new JLabel();
            skill9Label.setText("戰鬥射擊");
            skill9Field = new JTextField();
            skill9Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill9Field.setBackground(Color.LIGHT_GRAY);
            skill9Field.setText(getAttributeListValue("combatShooting", skillList));
            skill10Label = new JLabel();
            skill10Label.setText("計算機科學");
            skill10Field = new JTextField();
            skill10Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill10Field.setBackground(Color.LIGHT_GRAY);
            skill10Field.setText(getAttributeListValue("computerTech", skillList));
            skill11Label = new JLabel();
            skill11Label.setText("拆除");
            skill11Field = new JTextField();
            skill11Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill11Field.setBackground(Color.LIGHT_GRAY);
            skill11Field.setText(getAttributeListValue("demolitions", skillList));
            skill12Label = new JLabel();
            skill12Label.setText("外科醫生");
            skill12Field = new JTextField();
            skill12Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill12Field.setBackground(Color.LIGHT_GRAY);
            skill12Field.setText(getAttributeListValue("doctor", skillList));
            skill13Label = new JLabel();
            skill13Label.setText("能量武器");
            skill13Field = new JTextField();
            skill13Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill13Field.setBackground(Color.LIGHT_GRAY);
            skill13Field.setText(getAttributeListValue("energyWeapons", skillList));
            skill14Label = new JLabel();
            skill14Label.setText("戰地醫療");
            skill14Field = new JTextField();
            skill14Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill14Field.setBackground(Color.LIGHT_GRAY);
            skill14Field.setText(getAttributeListValue("fieldMedic", skillList));
            skill15Label = new JLabel();
            skill15Label.setText("手槍");
            skill15Field = new JTextField();

            skill15Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill15Field.setBackground(Color.LIGHT_GRAY);
            skill15Field.setText(getAttributeListValue("handgun", skillList));
            skill16Label = new JLabel();
            skill16Label.setText("威脅");
            skill16Field = new JTextField();
            skill16Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill16Field.setBackground(Color.LIGHT_GRAY);
            skill16Field.setText(getAttributeListValue("intimidate", skillList));
            skill17Label = new JLabel();
            skill17Label.setText("領導力");
            skill17Field = new JTextField();
            skill17Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill17Field.setBackground(Color.LIGHT_GRAY);
            skill17Field.setText(getAttributeListValue("leadership", skillList));
            skill18Label = new JLabel();
            skill18Label.setText("機智詢問");
            skill18Field = new JTextField();
            skill18Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill18Field.setBackground(Color.LIGHT_GRAY);
            skill18Field.setText(getAttributeListValue("manipulate", skillList));
            skill19Label = new JLabel();
            skill19Label.setText("機械修理");
            skill19Field = new JTextField();
            skill19Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill19Field.setBackground(Color.LIGHT_GRAY);
            skill19Field.setText(getAttributeListValue("mechanicalRepair", skillList));
            skill20Label = new JLabel();
            skill20Label.setText("野外生存");
            skill20Field = new JTextField();
            skill20Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill20Field.setBackground(Color.LIGHT_GRAY);
            skill20Field.setText(getAttributeListValue("outdoorsman", skillList));
            skill21Label = new JLabel();
            skill21Label.setText("感知");
            skill21Field = new JTextField();
            skill21Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill21Field.setBackground(Color.LIGHT_GRAY);
            skill21Field.setText(getAttributeListValue("perception", skillList));
            skill22Label = new JLabel();
            skill22Label.setText("開鎖");
            skill22Field = new JTextField();
            skill22Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill22Field.setBackground(Color.LIGHT_GRAY);
            skill22Field.setText(getAttributeListValue("pickLock", skillList));
            skill23Label = new JLabel();
            skill23Label.setText("突擊步槍");
            skill23Field = new JTextField();
            skill23Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill23Field.setBackground(Color.LIGHT_GRAY);
            skill23Field.setText(getAttributeListValue("rifle", skillList));
            skill24Label = new JLabel();
            skill24Label.setText("撬竊保險箱");
            skill24Field = new JTextField();
            skill24Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill24Field.setBackground(Color.LIGHT_GRAY);
            skill24Field.setText(getAttributeListValue("safecrack", skillList));
            skill25Label = new JLabel();
            skill25Label.setText("散彈槍");
            skill25Field = new JTextField();
            skill25Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill25Field.setBackground(Color.LIGHT_GRAY);
            skill25Field.setText(getAttributeListValue("shotgun", skillList));
            skill26Label = new JLabel();
            skill26Label.setText("衝鋒槍");
            skill26Field = new JTextField();
            skill26Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill26Field.setBackground(Color.LIGHT_GRAY);
            skill26Field.setText(getAttributeListValue("smg", skillList));
            skill27Label = new JLabel();
            skill27Label.setText("狙擊步槍");
            skill27Field = new JTextField();
            skill27Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill27Field.setBackground(Color.LIGHT_GRAY);
            skill27Field.setText(getAttributeListValue("sniperRifle", skillList));
            skill28Label = new JLabel();
            skill28Label.setText("勸說");
            skill28Field = new JTextField();
            skill28Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill28Field.setBackground(Color.LIGHT_GRAY);
            skill28Field.setText(getAttributeListValue("spotLie", skillList));
            skill29Label = new JLabel();
            skill29Label.setText("烤麵包機修理");
            skill29Field = new JTextField();
            skill29Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill29Field.setBackground(Color.LIGHT_GRAY);
            skill29Field.setText(getAttributeListValue("toasterRepair", skillList));
            skill30Label = new JLabel();
            skill30Label.setText("武器鍛造");
            skill30Field = new JTextField();
            skill30Field.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            skill30Field.setBackground(Color.LIGHT_GRAY);
            skill30Field.setText(getAttributeListValue("weaponSmith", skillList));
            biographyLabel = new JLabel();
            biographyLabel.setText("傳記");
            biographyField = new JTextArea();
            biographyField.setBackground(Color.LIGHT_GRAY);
            biographyField.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            biographyField.setLineWrap(true);
            biographyField.setWrapStyleWord(true);
            // Lines wrap at word boundaries, and moving the caret to 0 makes the scroll pane open
            // at the top of long text.
            biographyField.setText(biography);
            biographyField.setCaretPosition(0);
            biographyScrollPane = new JScrollPane(biographyField);
            biographyScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

            rangerStar = new JLabel();
            rangerStar.setMaximumSize(new Dimension(230, 230));
            rangerStar.setMinimumSize(new Dimension(230, 230));
            rangerStar.setPreferredSize(new Dimension(230, 230));
            // A fixed 230 by 230 image placed next to the stat rows.
            rangerStar.setIcon(new ImageIcon(getClass().getResource("/resources/rangerstar.png")));
            rangerStar.setHorizontalAlignment(JButton.CENTER);

            JTabbedPane equipmentPane = new JTabbedPane();
            // The tab pane is fixed at 255 by 278 so the tabs cannot widen the top band.
            equipmentPane.setMaximumSize(new Dimension(255, 278));
            equipmentPane.setPreferredSize(new Dimension(255, 278));
            equipmentPane.setMinimumSize(new Dimension(255, 278));

            // Reads equipment positions 1, 4, 5, 6, 16, 11, then the rad suit and canteen names,
            // then positions 7 and 9, in that argument order. equipmentList must have at least 17
            // entries, or ArrayList.get throws IndexOutOfBoundsException.
            wl2Equipment = new WL2Equipment(equipmentList.get(1).getResourceName(), equipmentList.get(4).getResourceName(),
                                            equipmentList.get(5).getResourceName(), equipmentList.get(6).getResourceName(),
                                            equipmentList.get(16).getResourceName(), equipmentList.get(11).getResourceName(),
                                            partyRadSuit.getResourceName(), partyCanteen.getResourceName(),
                                            equipmentList.get(7).getResourceName(), equipmentList.get(9).getResourceName());

            // Reads defaultEquipment positions 1, 2, 4, 5, 6, 7 and 9, followed by the size and
            // skinColor text. defaultEquipmentList therefore needs at least 10 entries.
            wl2Clothing = new WL2Clothing(defaultEquipmentList.get(1).getResourceName(),
                                          defaultEquipmentList.get(2).getResourceName(),
                                          defaultEquipmentList.get(4).getResourceName(),
                                          defaultEquipmentList.get(5).getResourceName(),
                                          defaultEquipmentList.get(6).getResourceName(),
                                          defaultEquipmentList.get(7).getResourceName(),
                                          defaultEquipmentList.get(9).getResourceName(),
                                          rangerSize, rangerSkinColor);

            equipmentPane.addTab("裝備", wl2Equipment);
            equipmentPane.addTab("服飾", wl2Clothing);

            String colHeadings[] = {"數量", "物品"};

            // The model starts with zero rows and two columns, and setColumnIdentifiers gives the
            // columns their headings.
            model = new DefaultTableModel(0, colHeadings.length);
            model.setColumnIdentifiers(colHeadings);
            equipmentTable = new JTable(model);

            inventoryArray = new Object[inventoryList.size()][2];

            // One row per inventory item: quantity first, resource name second, both as read, with
            // no parsing.
            for (int e = 0; e < inventoryList.size(); e++) {
                inventoryArray[e][0] = inventoryList.get(e).getQuantity();
                inventoryArray[e][1] = inventoryList.get(e).getResourceName();
                model.addRow(inventoryArray[e]);
            }

            // Minimum, preferred and maximum widths are fixed and resizing is off, so the columns
            // always total 55 + 195 = 250 pixels.
            equipmentTable.getColumnModel().getColumn(0).setPreferredWidth(55);
            equipmentTable.getColumnModel().getColumn(1).setPreferredWidth(195);
            equipmentTable.getColumnModel().getColumn(0).setMaxWidth(55);
            equipmentTable.getColumnModel().getColumn(1).setMaxWidth(195);
            equipmentTable.getColumnModel().getColumn(0).setMinWidth(55);
            equipmentTable.getColumnModel().getColumn(1).setMinWidth(195);
            equipmentTable.getColumnModel().getColumn(0).setResizable(false);
            equipmentTable.getColumnModel().getColumn(1).setResizable(false);
            equipmentTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            equipmentTable.setBackground(Color.LIGHT_GRAY);

            // Fixed at 248 by 150. In character-file mode the table is hidden, but its space is
            // still reserved.
            equipmentScrollPane = new JScrollPane(equipmentTable);
            equipmentScrollPane.setPreferredSize(new Dimension(248, 150));
            equipmentScrollPane.setMaximumSize(new Dimension(248, 150));
            equipmentScrollPane.setMinimumSize(new Dimension(248, 150));

            equipmentScrollPaneLabel = new JLabel();
            equipmentScrollPaneLabel.setText("物品欄");

            addItemButton = new JButton();
            // A JButton with no explicit action command reports its text as the command, and the
            // handler checks for exactly this text.
            addItemButton.setText("Add Item");
            addItemButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    addItemButtonActionPerformed(evt);
                }

                private void addItemButtonActionPerformed(ActionEvent evt) {
                    if (evt.getActionCommand().equalsIgnoreCase("Add Item")) {
                        // showInputDialog returns null on cancel. Both null and an empty name end
                        // the handler without changing the DOM.
                        String itemName = JOptionPane.showInputDialog(editor, "Item Name");
                        if (itemName != null && !itemName.equalsIgnoreCase("")) {
                            Node defaultEquipment = getNode("defaultEquipment", rangerAttributes);
                            // Takes the child at position 7 of defaultEquipment (the first child
                            // followed by seven next-sibling steps) as a template and deep-clones
                            // it, so the new element copies that element's whole subtree.
                            // defaultEquipment must have at least eight child nodes.
                            Node firstFist = defaultEquipment.getFirstChild().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling().getNextSibling();
                            Node newFirstFist = firstFist.cloneNode(true);
                            // The clone gets the typed name before insertion, so the template
                            // element stays unchanged.
                            createNewItem(newFirstFist, itemName);
                            Node inventory = getNode("inventory", rangerAttributes);
                            // Appends to an existing inventory element. Otherwise a new inventory
                            // element is created and inserted before hotkeyData. If hotkeyData is
                            // null, insertBefore appends at the end, as the DOM standard
                            // specifies.
                            if (inventory != null) {
                                inventory.appendChild(newFirstFist);
                            } else {
                                Node hotkeyData = getNode("hotkeyData", rangerAttributes);
                                Element element = document.createElement("inventory");
                                element.appendChild(newFirstFist);
                                ranger.insertBefore(element, hotkeyData);
                            }
                            // The in-memory item gets the typed name, an empty ammo name, '-1' for
                            // slot and ammoCount, and quantity '1'. The table shows only the
                            // quantity and the name.
                            inventoryList.add(new WL2Item(itemName, "", "-1", "-1", "1"));
                            // The loop runs exactly once. For example, with 3 items before the
                            // click the size becomes 4, so only e = 3 is filled and added as a
                            // row. The other rows of the new array stay null because the model
                            // already holds them.
                            inventoryArray = new Object[inventoryList.size()][2];
                            for (int e = inventoryList.size() - 1; e < inventoryList.size(); e++) {
                                inventoryArray[e][0] = inventoryList.get(e).getQuantity();
                                inventoryArray[e][1] = inventoryList.get(e).getResourceName();
                                model.addRow(inventoryArray[e]);
                            }

                            // Extra repaint request. addRow already notifies the table of the new
                            // row.
                            equipmentTable.repaint();
                        }
                    }
                }

                // Writes the typed name into the first child of the clone's first child. The
                // template's first child must therefore have a first child, such as a text node.
                private void createNewItem(Node newItem, String itemName) {
                    newItem.getFirstChild().getFirstChild().setNodeValue(itemName);
                }
            });

            // In character-file mode, the inventory table, its label and the button are hidden,
            // and Add Item cannot be used.
            if (isCharFile) {
                equipmentScrollPane.setVisible(false);
                equipmentScrollPaneLabel.setVisible(false);
                addItemButton.setVisible(false);
            }

            // Three horizontal bands, each starting at the left edge: equipment tabs, portrait and
            // the identity rows; then the point and stat rows with the star; then four more skill
            // rows and the biography. Widths are fixed so the columns line up. For example, rows
            // without a third skill column widen the second label to 295, which equals 135 + 25 +
            // 135, so the effect widgets still line up. Fixed field-plus-label widths of 200
            // (120+80, 30+170, 50+150, 35+165) keep the identity rows aligned.
            rangerLayout.setHorizontalGroup(rangerLayout.createParallelGroup(Alignment.LEADING).addGroup(rangerLayout.createSequentialGroup()
                                                 .addComponent(equipmentPane).addComponent(rangerPortrait)
                                                 .addGroup(rangerLayout.createParallelGroup(Alignment.LEADING)
                                                           .addGroup(rangerLayout.createSequentialGroup()
                                                                     .addComponent(portraitChoice, 300, 300, 300).addComponent(portraitNameLabel, 210, 210, 210))
                                                           .addGroup(rangerLayout.createSequentialGroup()
                                                                     .addComponent(rangerNameField, 120, 120, 120).addComponent(rangerNameLabel, 80, 80, 80))
                                                           .addGroup(rangerLayout.createSequentialGroup()
                                                                     .addComponent(genderChoice, 120, 120, 120).addComponent(genderLabel, 80, 80, 80))
                                                           .addGroup(rangerLayout.createSequentialGroup()
                                                                     .addComponent(religionChoice, 120, 120, 120).addComponent(religionLabel, 80, 80, 80))
                                                           .addGroup(rangerLayout.createSequentialGroup()
                                                                     .addComponent(smokesChoice, 120, 120, 120).addComponent(smokesLabel, 80, 80, 80))
                                                           .addGroup(rangerLayout.createSequentialGroup()
                                                                     .addComponent(ethnicChoice, 120, 120, 120).addComponent(ethnicLabel, 80, 80, 80))
                                                           .addGroup(rangerLayout.createSequentialGroup()
                                                                     .addComponent(levelField, 30, 30, 30).addComponent(levelLabel, 170, 170, 170))
                                                           .addGroup(rangerLayout.createSequentialGroup()
                                                                     .addComponent(experienceField, 50, 50, 50).addComponent(experienceLabel, 150, 150, 150))
                                                           .addGroup(rangerLayout.createSequentialGroup()
                                                                     .addComponent(currentHitpointsField, 35, 35, 35).addComponent(currentHitpointsLabel, 165, 165, 165))
                                                           .addGroup(rangerLayout.createSequentialGroup()
                                                                     .addComponent(maxHitpointsField, 35, 35, 35).addComponent(maxHitpointsLabel, 200, 200, 200)
                                                                     .addComponent(equipmentScrollPane)))
                                                 .addGroup(rangerLayout.createSequentialGroup()
                                                           .addGroup(rangerLayout.createParallelGroup(Alignment.LEADING)
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(attributePointsField, 35, 35, 35).addComponent(attributePointsLabel, 640, 640, 640).addComponent(equipmentScrollPaneLabel))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(skillPointsField, 35, 35, 35).addComponent(skillPointsLabel, 625, 625, 625).addComponent(addItemButton, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(attribute0Field, 25, 25, 25).addComponent(attribute0Label, 110, 110, 110).addComponent(skill8Field, 25, 25, 25).addComponent(skill8Label, 135, 135, 135).addComponent(skill25Field, 25, 25, 25).addComponent(skill25Label, 110, 110, 110))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(attribute1Field, 25, 25, 25).addComponent(attribute1Label, 110, 110, 110).addComponent(skill9Field, 25, 25, 25).addComponent(skill9Label, 135, 135, 135).addComponent(skill26Field, 25, 25, 25).addComponent(skill26Label, 110, 110, 110))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(attribute2Field, 25, 25, 25).addComponent(attribute2Label, 110, 110, 110).addComponent(skill11Field, 25, 25, 25).addComponent(skill11Label, 135, 135, 135).addComponent(skill27Field, 25, 25, 25).addComponent(skill27Label, 170, 170, 170))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(attribute3Field, 25, 25, 25).addComponent(attribute3Label, 110, 110, 110).addComponent(skill12Field, 25, 25, 25).addComponent(skill12Label, 135, 135, 135).addComponent(skill28Field, 25, 25, 25).addComponent(skill28Label, 135, 135, 135).addComponent(effectList.get(0)))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(attribute4Field, 25, 25, 25).addComponent(attribute4Label, 110, 110, 110).addComponent(skill13Field, 25, 25, 25).addComponent(skill13Label, 135, 135, 135).addComponent(skill29Field, 25, 25, 25).addComponent(skill29Label, 135, 135, 135).addComponent(effectList.get(1)))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(attribute5Field, 25, 25, 25).addComponent(attribute5Label, 110, 110, 110).addComponent(skill14Field, 25, 25, 25).addComponent(skill14Label, 135, 135, 135).addComponent(skill30Field, 25, 25, 25).addComponent(skill30Label, 135, 135, 135).addComponent(effectList.get(2)))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(attribute6Field, 25, 25, 25).addComponent(attribute6Label, 110, 110, 110).addComponent(skill15Field, 25, 25, 25).addComponent(skill15Label, 295, 295, 295).addComponent(effectList.get(3)))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(skill0Field, 25, 25, 25).addComponent(skill0Label, 110, 110, 110).addComponent(skill16Field, 25, 25, 25).addComponent(skill16Label, 295, 295, 295).addComponent(effectList.get(4)))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(skill1Field, 25, 25, 25).addComponent(skill1Label, 110, 110, 110).addComponent(skill17Field, 25, 25, 25).addComponent(skill17Label, 295, 295, 295).addComponent(effectList.get(5)))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(skill2Field, 25, 25, 25).addComponent(skill2Label, 110, 110, 110).addComponent(skill18Field, 25, 25, 25).addComponent(skill18Label, 100, 100, 100))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(skill3Field, 25, 25, 25).addComponent(skill3Label, 110, 110, 110).addComponent(skill19Field, 25, 25, 25).addComponent(skill19Label, 495, 495, 495))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(skill4Field, 25, 25, 25).addComponent(skill4Label, 110, 110, 110).addComponent(skill20Field, 25, 25, 25).addComponent(skill20Label, 305, 305, 305).addComponent(biographyLabel, 100, 100, 100)))
                                                           .addGap(45, 45, 45).addComponent(rangerStar))
                                                 .addGroup(rangerLayout.createSequentialGroup()
                                                           .addGroup(rangerLayout.createParallelGroup(Alignment.LEADING)
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(skill5Field, 25, 25, 25).addComponent(skill5Label, 110, 110, 110).addComponent(skill21Field, 25, 25, 25).addComponent(skill21Label, 295, 295, 295))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(skill6Field, 25, 25, 25).addComponent(skill6Label, 110, 110, 110).addComponent(skill22Field, 25, 25, 25).addComponent(skill22Label, 215, 215, 215))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(skill7Field, 25, 25, 25).addComponent(skill7Label, 110, 110, 110).addComponent(skill23Field, 25, 25, 25).addComponent(skill23Label, 215, 215, 215))
                                                                     .addGroup(rangerLayout.createSequentialGroup()
                                                                               .addComponent(skill10Field, 25, 25, 25).addComponent(skill10Label, 110, 110, 110).addComponent(skill24Field, 25, 25, 25).addComponent(skill24Label, 90, 90, 90)))
                                                           .addComponent(biographyScrollPane, 500, 500, 500))));

            // The vertical groups stack the same three bands, with identity rows 25 high and stat
            // rows 23 high. A component's column and its row come from separate groups:
            // equipmentScrollPane sits horizontally after the max-hitpoints row but vertically in
            // the second band, and rangerStar sits horizontally after the stat rows but vertically
            // in the first band. Moving a widget means editing both groups.
            rangerLayout.setVerticalGroup(rangerLayout.createParallelGroup(Alignment.LEADING).addGroup(rangerLayout.createSequentialGroup()
                                              .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                        .addComponent(equipmentPane, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(rangerPortrait, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(rangerLayout.createSequentialGroup()
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(portraitNameLabel, 25, 25, 25).addComponent(portraitChoice, 27, 27, 27))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(rangerNameField, 25, 25, 25).addComponent(rangerNameLabel, 25, 25, 25))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(genderChoice, 26, 26, 26).addComponent(genderLabel, 25, 25, 25))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(religionLabel, 25, 25, 25).addComponent(religionChoice, 26, 26, 26))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(smokesLabel, 25, 25, 25).addComponent(smokesChoice, 26, 26, 26))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(ethnicLabel, 25, 25, 25).addComponent(ethnicChoice, 26, 26, 26))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(levelLabel, 25, 25, 25).addComponent(levelField, 25, 25, 25))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(experienceLabel, 25, 25, 25).addComponent(experienceField, 25, 25, 25))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(currentHitpointsLabel, 25, 25, 25).addComponent(currentHitpointsField, 25, 25, 25))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(maxHitpointsLabel, 25, 25, 25).addComponent(maxHitpointsField, 25, 25, 25)))
                                                        .addComponent(rangerStar))
                                              .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                        .addComponent(rangerPortrait, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(rangerLayout.createSequentialGroup()
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(attributePointsLabel, 23, 23, 23).addComponent(attributePointsField, 23, 23, 23).addComponent(equipmentScrollPaneLabel, 23, 23, 23))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(skillPointsLabel, 23, 23, 23).addComponent(skillPointsField, 23, 23, 23).addComponent(addItemButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(attribute0Label, 23, 23, 23).addComponent(attribute0Field, 23, 23, 23).addComponent(skill8Field, 23, 23, 23).addComponent(skill8Label, 23, 23, 23).addComponent(skill25Label, 23, 23, 23).addComponent(skill25Field, 23, 23, 23))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(attribute1Label, 23, 23, 23).addComponent(attribute1Field, 23, 23, 23).addComponent(skill9Field, 23, 23, 23).addComponent(skill9Label, 23, 23, 23).addComponent(skill26Label, 23, 23, 23).addComponent(skill26Field, 23, 23, 23))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(attribute2Label, 23, 23, 23).addComponent(attribute2Field, 23, 23, 23).addComponent(skill11Label, 23, 23, 23).addComponent(skill11Field, 23, 23, 23).addComponent(skill27Label, 23, 23, 23).addComponent(skill27Field, 23, 23, 23))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(attribute3Label, 23, 23, 23).addComponent(attribute3Field, 23, 23, 23).addComponent(skill12Label, 23, 23, 23).addComponent(skill12Field, 23, 23, 23).addComponent(skill28Label, 23, 23, 23).addComponent(skill28Field, 23, 23, 23).addComponent(effectList.get(0)))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(attribute4Label, 23, 23, 23).addComponent(attribute4Field, 23, 23, 23).addComponent(skill13Label, 23, 23, 23).addComponent(skill13Field, 23, 23, 23).addComponent(skill29Label, 23, 23, 23).addComponent(skill29Field, 23, 23, 23).addComponent(effectList.get(1)))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(attribute5Label, 23, 23, 23).addComponent(attribute5Field, 23, 23, 23).addComponent(skill14Label, 23, 23, 23).addComponent(skill14Field, 23, 23, 23).addComponent(skill30Label, 23, 23, 23).addComponent(skill30Field, 23, 23, 23).addComponent(effectList.get(2)))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(attribute6Label, 23, 23, 23).addComponent(attribute6Field, 23, 23, 23).addComponent(skill15Label, 23, 23, 23).addComponent(skill15Field, 23, 23, 23).addComponent(effectList.get(3)))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(skill0Label, 23, 23, 23).addComponent(skill0Field, 23, 23, 23).addComponent(skill16Label, 23, 23, 23).addComponent(skill16Field, 23, 23, 23).addComponent(effectList.get(4)))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(skill1Label, 23, 23, 23).addComponent(skill1Field, 23, 23, 23).addComponent(skill17Label, 23, 23, 23).addComponent(skill17Field, 23, 23, 23).addComponent(effectList.get(5)))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(skill2Label, 23, 23, 23).addComponent(skill2Field, 23, 23, 23).addComponent(skill18Label, 23, 23, 23).addComponent(skill18Field, 23, 23, 23))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(skill3Label, 23, 23, 23).addComponent(skill3Field, 23, 23, 23).addComponent(skill19Label, 23, 23, 23).addComponent(skill19Field, 23, 23, 23))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(skill4Label, 23, 23, 23).addComponent(skill4Field, 23, 23, 23).addComponent(skill20Label, 23, 23, 23).addComponent(skill20Field, 23, 23, 23).addComponent(biographyLabel, 23, 23, 23)))
                                                        .addComponent(equipmentScrollPane))
                                              .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                        .addComponent(rangerPortrait, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(rangerLayout.createSequentialGroup()
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(skill5Label, 23, 23, 23).addComponent(skill5Field, 23, 23, 23).addComponent(skill21Label, 23, 23, 23).addComponent(skill21Field, 23, 23, 23))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(skill6Label, 23, 23, 23).addComponent(skill6Field, 23, 23, 23).addComponent(skill22Label, 23, 23, 23).addComponent(skill22Field, 23, 23, 23))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(skill7Label, 23, 23, 23).addComponent(skill7Field, 23, 23, 23).addComponent(skill23Label, 23, 23, 23).addComponent(skill23Field, 23, 23, 23))
                                                                  .addGroup(rangerLayout.createParallelGroup(Alignment.BASELINE)
                                                                            .addComponent(skill10Label, 23, 23, 23).addComponent(skill10Field, 23, 23, 23).addComponent(skill24Label, 23, 23, 23).addComponent(skill24Field, 23, 23, 23)))
                                                        .addComponent(biographyScrollPane, 100, 100, 100))));

            // Hides only the padding entries added at the start. Real effects stay visible, and
            // the hidden slots keep their space because the layout ignores visibility.
            if (effectListSize < 6) {
                for (int i = effectListSize; i < 6; i++) {
                    effectList.get(i).setVisible(false);
                }
            }
        }
    }

    @Override
    protected void paintComponent(final Graphics g) {
        // Swing paints children after paintComponent, so the stretched background ends up beneath
        // every widget. The panel itself is passed as the image observer.
        super.paintComponent(g);
        g.drawImage(getTabBackgroundImage(), 0, 0, getWidth(), getHeight(), this);
    }

    /**
     * Returns the first node in the list whose name matches tagName, ignoring case, or null when
     * none does. Unlike getNodeValue, this method has no null check, so nodes must not be null.
     */
    static Node getNode(final String tagName, final NodeList nodes) {
        for (int x = 0; x < nodes.getLength(); x++) {
            Node node = nodes.item(x);
            String nodeName = node.getNodeName();
            if (nodeName.equalsIgnoreCase(tagName)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Returns the value of the first text child of the first element whose name matches, ignoring
     * case. It returns '' when the list is null, when no name matches, or when the first match has
     * no text child; later matches are checked only in that last case.
     */
    static String getNodeValue(final String tagName, final NodeList nodes) {
        if (nodes != null) {
            for (int x = 0; x < nodes.getLength(); x++) {
                Node node = nodes.item(x);
                if (node.getNodeName().equalsIgnoreCase(tagName)) {
                    NodeList childNodes = node.getChildNodes();
                    for (int y = 0; y < childNodes.getLength(); y++) {
                        Node data = childNodes.item(y);
                        if (data.getNodeType() == Node.TEXT_NODE) {
                            return data.getNodeValue();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Walks each child of the statusEffects element and, inside it, each child named 'name'. Every
     * child of such a name node, typically its text node, becomes one WL2Effect, so one name
     * element yields as many effects as it has children.
     */
    private void getRangerEffects(final List<WL2Effect> effectList, final Node effects) {

        NodeList statusEffectData = effects.getChildNodes();
        int statusEffectLength = statusEffectData.getLength();
        for (int z = 0; z < statusEffectLength; z++) {
            Node effect = statusEffectData.item(z);
            NodeList statusEffects = effect.getChildNodes();
            int statusEffectsLength = statusEffects.getLength();
            for (int y = 0; y < statusEffectsLength; y++) {
                Node theEffect = statusEffects.item(y);
                if (theEffect.getNodeName().equalsIgnoreCase("name")) {
                    NodeList theEffects = theEffect.getChildNodes();
                    int theEffectsLength = theEffects.getLength();
                    for (int x = 0; x < theEffectsLength; x++) {
                        Node name = theEffects.item(x);
                        effectList.add(new WL2Effect(name));
                    }
                }
            }
        }
    }

    /**
     * Adds one WL2Item for every child node of the element. A child with no matching sub-elements,
     * such as a whitespace text node, still adds an item built from empty strings, which keeps
     * list positions equal to child positions.
     */
    private void getRangerEquipment(final List<WL2Item> equipmentList, final Node equipment) {

        NodeList itemData = equipment.getChildNodes();
        int itemsLength = itemData.getLength();
        for (int z = 0; z < itemsLength; z++) {
            Node items = itemData.item(z);
            NodeList item = items.getChildNodes();
            equipmentList.add(new WL2Item(getNodeValue("resourceName", item), getNodeValue("ammoResourceName", item),
                                          getNodeValue("slot", item), getNodeValue("ammoCount", item),
                                          getNodeValue("quantity", item)));
        }
    }

    /**
     * For each child item, the node values of its first sub-element's children become the key, and
     * those of every later sub-element become the value, so the last one wins. For example, an
     * item with children key 'luck' and value '5' adds ('luck', '5'). key and value live outside
     * the loop, so an item without them repeats the previous pair, and a first item without them
     * gets null.
     */
    private void getRangerAttributes(final List<WL2Attribute> attributeList, final Node attributes) {
        String key = null;
        String value = null;
        NodeList attribute = attributes.getChildNodes();
        int itemsLength = attribute.getLength();
        for (int z = 0; z < itemsLength; z++) {
            Node items = attribute.item(z);
            NodeList item = items.getChildNodes();
            int nlLen = item.getLength();
            for (int i = 0; i < nlLen; i++) {
                Node stringKey = item.item(i);
                NodeList keyValue = stringKey.getChildNodes();
                int cnLen = keyValue.getLength();
                for (int j = 0; j < cnLen; j++) {
                    Node entry = keyValue.item(j);
                    if (i < 1) {
                        key = entry.getNodeValue();
                    } else {
                        value = entry.getNodeValue();
                    }
                }
            }
            attributeList.add(new WL2Attribute(key, value));
        }
    }

    /**
     * Returns the live child list of the ranger node. Changes to the DOM, such as an inserted
     * inventory element, show up in it.
     */
    public NodeList getRangerAttributes() {
        return rangerAttributes;
    }

    /**
     * The Add Item handler looks up defaultEquipment and inventory through this field on every
     * click. Replacing it changes where new items are cloned from and added to.
     */
    public void setRangerAttributes(final NodeList rangerAttributes) {
        this.rangerAttributes = rangerAttributes;
    }

    /**
     * paintComponent reads the background through this getter, so replacing it takes effect at the
     * next repaint.
     */
    public BufferedImage getTabBackgroundImage() {
        return tabBackgroundImage;
    }

    public void setTabBackgroundImage(final BufferedImage tabBackgroundImage) {
        this.tabBackgroundImage = tabBackgroundImage;
    }

    /**
     * The label already placed in the layout. The portrait listener sets its icon through the
     * field.
     */
    public JLabel getRangerPortrait() {
        return rangerPortrait;
    }

    /**
     * Swaps only the field. The portrait listener then sets icons on the new label, while the old
     * one stays in the layout.
     */
    public void setRangerPortrait(final JLabel rangerPortrait) {
        this.rangerPortrait = rangerPortrait;
    }

    /**
     * The name as trimmed at construction. The text currently in rangerNameField is available from
     * getRangerNameField.
     */
    public String getAdjustedRangerName() {
        return adjustedRangerName;
    }

    public void setAdjustedRangerName(final String adjustedRangerName) {
        this.adjustedRangerName = adjustedRangerName;
    }

    /**
     * The getters in this group return the live combo boxes, so getSelectedItem reflects the
     * user's current choice, or null when nothing is selected.
     */
    public JComboBox<String> getGenderChoice() {
        return genderChoice;
    }

    /**
     * Setters like this one swap only the field reference. The component already placed in the
     * GroupLayout stays on screen, and the getter returns the new object from then on.
     */
    public void setGenderChoice(final JComboBox<String> genderChoice) {
        this.genderChoice = genderChoice;
    }

    public JComboBox<String> getReligionChoice() {
        return religionChoice;
    }

    public void setReligionChoice(final JComboBox<String> religionChoice) {
        this.religionChoice = religionChoice;
    }

    public JComboBox<String> getSmokesChoice() {
        return smokesChoice;
    }

    public void setSmokesChoice(final JComboBox<String> smokesChoice) {
        this.smokesChoice = smokesChoice;
    }

    public JComboBox<String> getEthnicChoice() {
        return ethnicChoice;
    }

    public void setEthnicChoice(final JComboBox<String> ethnicChoice) {
        this.ethnicChoice = ethnicChoice;
    }

    /**
     * The text-field getters return the live widgets, so getText gives the current edited text,
     * which nothing here checks for format.
     */
    public JTextField getLevelField() {
        return levelField;
    }

    public void setLevelField(final JTextField levelField) {
        this.levelField = levelField;
    }

    public JTextField getExperienceField() {
        return experienceField;
    }

    public void setExperienceField(final JTextField experienceField) {
        this.experienceField = experienceField;
    }

    public JTextField getCurrentHitpointsField() {
        return currentHitpointsField;
    }

    public void setCurrentHitpointsField(final JTextField currentHitpointsField) {
        this.currentHitpointsField = currentHitpointsField;
    }

    public JTextField getMaxHitpointsField() {
        return maxHitpointsField;
    }

    public void setMaxHitpointsField(final JTextField maxHitpointsField) {
        this.maxHitpointsField = maxHitpointsField;
    }

    public JTextField getAttributePointsField() {
        return attributePointsField;
    }

    public void setAttributePointsField(final JTextField attributePointsField) {
        this.attributePointsField = attributePointsField;
    }

    public JTextField getSkillPointsField() {
        return skillPointsField;
    }

    public void setSkillPointsField(final JTextField skillPointsField) {
        this.skillPointsField = skillPointsField;
    }

    /**
     * The numbered attribute fields follow this key order: 0 coordination, 1 luck, 2 awareness, 3
     * strength, 4 speed, 5 intelligence, 6 charisma.
     */
    public JTextField getAttribute0Field() {
        return attribute0Field;
    }

    public void setAttribute0Field(final JTextField attribute0Field) {
        this.attribute0Field = attribute0Field;
    }

    public JTextField getAttribute1Field() {
        return attribute1Field;
    }

    public void setAttribute1Field(final JTextField attribute1Field) {
        this.attribute1Field = attribute1Field;
    }

    public JTextField getAttribute2Field() {
        return attribute2Field;
    }

    public void setAttribute2Field(final JTextField attribute2Field) {
        this.attribute2Field = attribute2Field;
    }

    public JTextField getAttribute3Field() {
        return attribute3Field;
    }

    public void setAttribute3Field(final JTextField attribute3Field) {
        this.attribute3Field = attribute3Field;
    }

    public JTextField getAttribute4Field() {
        return attribute4Field;
    }

    public void setAttribute4Field(final JTextField attribute4Field) {
        this.attribute4Field = attribute4Field;
    }

    public JTextField getAttribute5Field() {
        return attribute5Field;
    }

    public void setAttribute5Field(final JTextField attribute5Field) {
        this.attribute5Field = attribute5Field;
    }

    public JTextField getAttribute6Field() {
        return attribute6Field;
    }

    public void setAttribute6Field(final JTextField attribute6Field) {
        this.attribute6Field = attribute6Field;
    }

    /**
     * skillNField shows the key at position N of this list: alarmDisarm, animalWhisperer,
     * atWeapons, barter, bladedWeapons, bluntWeapons, brawling, bruteForce, calvinBackerSkill,
     * combatShooting, computerTech, demolitions, doctor, energyWeapons, fieldMedic, handgun,
     * intimidate, leadership, manipulate, mechanicalRepair, outdoorsman, perception, pickLock,
     * rifle, safecrack, shotgun, smg, sniperRifle, spotLie, toasterRepair, weaponSmith.
     */
    public JTextField getSkill0Field() {
        return skill0Field;
    }

    public void setSkill0Field(final JTextField skill0Field) {
        this.skill0Field = skill0Field;
    }

    public JTextField getSkill1Field() {
        return skill1Field;
    }

    public void setSkill1Field(final JTextField skill1Field) {
        this.skill1Field = skill1Field;
    }

    public JTextField getSkill2Field() {
        return skill2Field;
    }

    public void setSkill2Field(final JTextField skill2Field) {
        this.skill2Field = skill2Field;
    }

    public JTextField getSkill3Field() {
        return skill3Field;
    }

    public void setSkill3Field(final JTextField skill3Field) {
        this.skill3Field = skill3Field;
    }

    public JTextField getSkill4Field() {
        return skill4Field;
    }

    public void setSkill4Field(final JTextField skill4Field) {
        this.skill4Field = skill4Field;
    }

    public JTextField getSkill5Field() {
        return skill5Field;
    }

    public void setSkill5Field(final JTextField skill5Field) {
        this.skill5Field = skill5Field;
    }

    public JTextField getSkill6Field() {
        return skill6Field;
    }

    public void setSkill6Field(final JTextField skill6Field) {
        this.skill6Field = skill6Field;
    }

    public JTextField getSkill7Field() {
        return skill7Field;
    }

    public void setSkill7Field(final JTextField skill7Field) {
        this.skill7Field = skill7Field;
    }

    public JTextField getSkill8Field() {
        return skill8Field;
    }

    public void setSkill8Field(final JTextField skill8Field) {
        this.skill8Field = skill8Field;
    }

    public JTextField getSkill9Field() {
        return skill9Field;
    }

    public void setSkill9Field(final JTextField skill9Field) {
        this.skill9Field = skill9Field;
    }

    public JTextField getSkill10Field() {
        return skill10Field;
    }

    public void setSkill10Field(final JTextField skill10Field) {
        this.skill10Field = skill10Field;
    }

    public JTextField getSkill11Field() {
        return skill11Field;
    }

    public void setSkill11Field(final JTextField skill11Field) {
        this.skill11Field = skill11Field;
    }

    public JTextField getSkill12Field() {
        return skill12Field;
    }

    public void setSkill12Field(final JTextField skill12Field) {
        this.skill12Field = skill12Field;
    }

    public JTextField getSkill13Field() {
        return skill13Field;
    }

    public void setSkill13Field(final JTextField skill13Field) {
        this.skill13Field = skill13Field;
    }

    public JTextField getSkill14Field() {
        return skill14Field;
    }

    public void setSkill14Field(final JTextField skill14Field) {
        this.skill14Field = skill14Field;
    }

    public JTextField getSkill15Field() {
        return skill15Field;
    }

    public void setSkill15Field(final JTextField skill15Field) {
        this.skill15Field = skill15Field;
    }

    public JTextField getSkill16Field() {
        return skill16Field;
    }

    public void setSkill16Field(final JTextField skill16Field) {
        this.skill16Field = skill16Field;
    }

    public JTextField getSkill17Field() {
        return skill17Field;
    }

    public void setSkill17Field(final JTextField skill17Field) {
        this.skill17Field = skill17Field;
    }

    public JTextField getSkill18Field() {
        return skill18Field;
    }

    public void setSkill18Field(final JTextField skill18Field) {
        this.skill18Field = skill18Field;
    }

    public JTextField getSkill19Field() {
        return skill19Field;
    }

    public void setSkill19Field(final JTextField skill19Field) {
        this.skill19Field = skill19Field;
    }

    public JTextField getSkill20Field() {
        return skill20Field;
    }

    public void setSkill20Field(final JTextField skill20Field) {
        this.skill20Field = skill20Field;
    }

    public JTextField getSkill21Field() {
        return skill21Field;
    }

    public void setSkill21Field(final JTextField skill21Field) {
        this.skill21Field = skill21Field;
    }

    public JTextField getSkill22Field() {
        return skill22Field;
    }

    public void setSkill22Field(final JTextField skill22Field) {
        this.skill22Field = skill22Field;
    }

    public JTextField getSkill23Field() {
        return skill23Field;
    }

    public void setSkill23Field(final JTextField skill23Field) {
        this.skill23Field = skill23Field;
    }

    public JTextField getSkill24Field() {
        return skill24Field;
    }

    public void setSkill24Field(final JTextField skill24Field) {
        this.skill24Field = skill24Field;
    }

    public JTextField getSkill25Field() {
        return skill25Field;
    }

    public void setSkill25Field(final JTextField skill25Field) {
        this.skill25Field = skill25Field;
    }

    public JTextField getSkill26Field() {
        return skill26Field;
    }

    public void setSkill26Field(final JTextField skill26Field) {
        this.skill26Field = skill26Field;
    }

    public JTextField getSkill27Field() {
        return skill27Field;
    }

    public void setSkill27Field(final JTextField skill27Field) {
        this.skill27Field = skill27Field;
    }

    public JTextField getSkill28Field() {
        return skill28Field;
    }

    public void setSkill28Field(final JTextField skill28Field) {
        this.skill28Field = skill28Field;
    }

    public JTextField getSkill29Field() {
        return skill29Field;
    }

    public void setSkill29Field(final JTextField skill29Field) {
        this.skill29Field = skill29Field;
    }

    public JTextField getSkill30Field() {
        return skill30Field;
    }

    public void setSkill30Field(final JTextField skill30Field) {
        this.skill30Field = skill30Field;
    }

    /**
     * The editable name field, filled with the trimmed name. What is typed here is not written
     * back into the DOM by this class.
     */
    public JTextField getRangerNameField() {
        return rangerNameField;
    }

    public void setRangerNameField(final JTextField rangerNameField) {
        this.rangerNameField = rangerNameField;
    }

    /**
     * Returns a read-only view of the list, not a snapshot. Collections.unmodifiableList throws
     * NullPointerException for a null list, so these list getters work only on panels built from a
     * non-null ranger node.
     */
    public List<WL2Attribute> getAttributeList() {
        return Collections.unmodifiableList(attributeList);
    }

    public List<WL2Attribute> getSkillList() {
        return Collections.unmodifiableList(skillList);
    }

    public JComboBox<String> getPortraitChoice() {
        return portraitChoice;
    }

    public void setPortraitChoice(final JComboBox<String> portraitChoice) {
        this.portraitChoice = portraitChoice;
    }

    /**
     * Read by the portrait listener as its last fallback. It is null when the ranger node was
     * null.
     */
    public ImageIcon getDefaultImage() {
        return defaultImage;
    }

    /**
     * The settings folder as chosen from os.name at construction. Custom portrait paths are this
     * value plus the folder name and the file name.
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * A read-only view of the bundled icons, whose order matches the first entries of the portrait
     * combo model.
     */
    public List<ImageIcon> getDefaultRangers() {
        return Collections.unmodifiableList(defaultRangers);
    }

    public List<WL2Item> getEquipmentList() {
        return Collections.unmodifiableList(equipmentList);
    }

    /**
     * A read-only view of the entries positioned by child node, including entries built from empty
     * strings for non-element children.
     */
    public List<WL2Item> getDefaultEquipmentList() {
        return Collections.unmodifiableList(defaultEquipmentList);
    }

    /**
     * Like the other setters, this swaps only the field; the text area shown inside
     * biographyScrollPane stays in place.
     */
    public void setBiographyField(final JTextArea biographyField) {
        this.biographyField = biographyField;
    }

    public void setBiographyLabel(final JLabel biographyLabel) {
        this.biographyLabel = biographyLabel;
    }

    /**
     * The live biography area, so getText returns the currently edited text.
     */
    public JTextArea getBiographyField() {
        return biographyField;
    }

    /**
     * A view, so items appended by the Add Item handler show up in it without calling this method
     * again.
     */
    public List<WL2Item> getInventoryList() {
        return Collections.unmodifiableList(inventoryList);
    }

    /**
     * The table whose model holds the loaded inventory rows plus the rows added by Add Item.
     */
    public JTable getEquipmentTable() {
        return equipmentTable;
    }

    /**
     * Changes only the flag. The portrait lists and the combo's enabled state were fixed at
     * construction and do not follow this change.
     */
    public void setIsNPC(final boolean isNPC) {
        this.npc = isNPC;
    }

    /**
     * Final because the constructor calls it. A subclass cannot override a method that would run
     * before its own fields are set.
     */
    public final boolean isNPC() {
        return npc;
    }

    /**
     * Both getters return the lists as passed in, not copies, so they share the caller's DOM
     * nodes.
     */
    public NodeList getCanteenNodeList() {
        return canteenNodeList;
    }

    public NodeList getRadsuitNodeList() {
        return radsuitNodeList;
    }

    /**
     * Built from the canteen list at construction. It is null when the ranger node was null.
     */
    public WL2Item getPartyCanteen() {
        return partyCanteen;
    }

    public WL2Item getPartyRadSuit() {
        return partyRadSuit;
    }

    /**
     * The equipment tab built from the fixed equipment positions plus the party canteen and rad
     * suit.
     */
    public WL2Equipment getWL2Equipment() {
        return wl2Equipment;
    }

    /**
     * The clothing tab built from the fixed defaultEquipment positions plus size and skin color.
     */
    public WL2Clothing getWL2Clothing() {
        return wl2Clothing;
    }

    /**
     * Scans the whole list without stopping and compares keys ignoring case, so the last match
     * wins. It returns '' when nothing matches. For example, entries ('Luck', '3') and ('luck',
     * '5') return '5' for key 'luck'.
     */
    private String getAttributeListValue(String key, List<WL2Attribute> attributeList) {
        String value = "";

        for (WL2Attribute a : attributeList) {
            if (a.getKey().equalsIgnoreCase(key)) {
                value = a.getValue();
            }
        }

        return value;
    }
}
