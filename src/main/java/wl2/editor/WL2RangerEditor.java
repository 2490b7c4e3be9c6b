package wl2.editor;

import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The main window: opens a save or character file and shows one tab per
 * party member.
 */
public class WL2RangerEditor extends JFrame {

    private static final long serialVersionUID = 1L;
    private final JTabbedPane rangerTabs;
    private final List<Ranger> rangers = new ArrayList<Ranger>();

    public WL2RangerEditor() {
        setTitle("Ranger Editor");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        JMenuItem openItem = new JMenuItem("Open");
        openItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                JFileChooser chooser = new JFileChooser();
                if (chooser.showOpenDialog(WL2RangerEditor.this) == JFileChooser.APPROVE_OPTION) {
                    openFile(chooser.getSelectedFile());
                }
            }
        });

        JMenu fileMenu = new JMenu("File");
        fileMenu.add(openItem);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(fileMenu);
        setJMenuBar(menuBar);

        rangerTabs = new JTabbedPane();
        add(rangerTabs);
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
            opened = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        } catch (ParserConfigurationException | SAXException | IOException ex) {
            Logger.getLogger(WL2RangerEditor.class.getName()).log(Level.SEVERE, null, ex);
            return;
        }

        boolean isCharFile = opened.getDocumentElement().getNodeName().equals("pc");
        NodeList canteen = childNodesOfFirst(opened, "canteen");
        NodeList radSuit = childNodesOfFirst(opened, "radSuit");
        List<Ranger> openedRangers = new ArrayList<Ranger>();
        NodeList pcs = opened.getElementsByTagName("pc");
        for (int i = 0; i < pcs.getLength(); i++) {
            openedRangers.add(new Ranger(pcs.item(i), canteen, radSuit, this, isCharFile, opened));
        }

        rangers.clear();
        rangers.addAll(openedRangers);
        rangerTabs.removeAll();
        for (Ranger ranger : rangers) {
            rangerTabs.addTab(ranger.getAdjustedRangerName(), new JScrollPane(ranger));
        }
    }

    private static NodeList childNodesOfFirst(Document document, String tagName) {
        Node node = document.getElementsByTagName(tagName).item(0);
        return node == null ? null : node.getChildNodes();
    }

    List<Ranger> getRangers() {
        return rangers;
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                new WL2RangerEditor().setVisible(true);
            }
        });
    }
}
