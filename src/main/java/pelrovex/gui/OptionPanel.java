/*
 * Builds the options view as a split pane with the shared option tree on the left and the shared
 * tree panel on the right, both taken from FrameRef, so every new panel reuses the same two
 * components. Selecting a node sends "setting" to the object held as that node's user object,
 * which for the root is the Root placeholder.
 */
package pelrovex.gui;

import com.mirerex.plugin.Plugable;

import java.awt.CardLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

public class OptionPanel  extends JPanel {
    private JSplitPane splitpane=new JSplitPane();
    public OptionPanel(){
        add(splitpane);
        setLayout(new CardLayout());
        JScrollPane tree=new JScrollPane(FrameRef.getOptionTree());
        splitpane.setLeftComponent(tree);
        JScrollPane rightpane=new JScrollPane(FrameRef.getTreePanel());
        splitpane.setRightComponent(rightpane);
        // The listener of the previous OptionPanel is removed, so one selection calls setCommand
        // once.
        for (TreeSelectionListener old : FrameRef.getOptionTree().getTreeSelectionListeners()) {
            FrameRef.getOptionTree().removeTreeSelectionListener(old);
        }
        FrameRef.getOptionTree().addTreeSelectionListener(
                new TreeSelectionListener( ) {

                    public void valueChanged(TreeSelectionEvent e){
                        // The selection is read from the tree rather than the event, taking the
                        // last node of the selected path.
                        DefaultMutableTreeNode node=(DefaultMutableTreeNode)FrameRef.getOptionTree().getLastSelectedPathComponent();
                        // selection was cleared
                        if (node == null) {
                            return;
                        }
                        Plugable p=(Plugable)node.getUserObject();
                        p.setCommand("setting");
                    }
                }
                );
    }
}
