/*
 * Swing window that collects an input folder of fpu files, an output file and a PAO Reg. No., and
 * then runs the merge through FileOperation. Form state is kept in public static fields, which
 * FileOperation and other classes read and update directly. Controls are enabled in order:
 * choosing a valid input folder enables the PAO field and the output Browse button, choosing an
 * output file enables Merge, and Merge calls FileOperation.validateFile, which performs the checks
 * and writes the file. Every user message goes through showMessage, which FileOperation uses as
 * well.
 */
package cra.standalone.paosubcontr;

import cra.standalone.paosubcontr.util.FPUFileValidations;
import cra.standalone.paosubcontr.util.JTextFieldLimit;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/* ------------------------------------------------------------------------------------
File            : 	PAOSubContrFMU.java

Purpose	: 'Main window of the FPU file merger; merges the fpu files of a folder into one file
------------------------------------------------------------------------------------*/
public class PAOSubContrFMU extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel contentFPU;
	/**
	 * Public static handle, shared by name like the other static fields below.
	 */
	public static PAOSubContrFMU fpuFileMerger = null;
	
        
     
    private static JLabel   inputFolderLabel = new JLabel ("Select input Folder");
    /**
     * Shows the chosen input folder path; it is never enabled, so only the folder chooser fills
     * it.
     */
    public static JTextField inputfilenameText = new JTextField (10);
    private     JButton         browseinputButton = new JButton("Browse");  
        
    private static JLabel   paoAinLabel = new JLabel("Enter PAO Reg. No.");
    /**
     * Limited to seven characters by the JTextFieldLimit document set in initializeComponent.
     */
    public static  JTextField paoAinText= new JTextField(7);
    
    private static JLabel   outputFileNameLabel = new JLabel ("Output File Name");
    /**
     * Filled with the absolute path of the file picked in getOutputFolder; FileOperation checks it
     * for blank and clears it when a check fails.
     */
    public    static JTextField outputfilenameText = new JTextField (10);
    private     JButton         browseoutputButton = new JButton("Browse");  
    /**
     * Only the name part of the picked output file, whose length FileOperation checks against
     * FPUFileMergerConstants.fileNameLength.
     */
    public static String outputFileName = null;
    
    private static JButton   mergeButton = new JButton ("Merge");
        
 
  private JFrame browse_fileFrame;
  /**
   * Parent for showMessage dialogs; nothing here assigns it, so the dialogs get a null parent.
   */
  public static JFrame JdialogFrame;
  /**
   * Last folder approved in the input chooser; it is reset to "" on cancel, and the input handler
   * only lists files when it is non-empty.
   */
  private String previousSorurceFileFolder= "";
  private String previousOutputFolder= "";
   /**
    * Every entry of the chosen folder as returned by listFiles; writeFile reads one DDO block from
    * each of them.
    */
   public  static File[] fileNames = null;
   public static int lineNo     = 0;
   public static String paoAin = null;
   public static long ddoCount  = 0;
   public static long subscriberCount  = 0;
   /**
    * A set, so a repeated id is held only once; writeFile prints it after building the buffer.
    */
   public static HashSet<String>  ddoId = new HashSet<String>();
   public static String outputFile  = null;
   public static String outputPath  = null;
   /**
    * Set by validateFile from FPUFileValidations.getCompleteOutputFilePath and shown in the
    * success message.
    */
   public static String outputFilePath  = null;
   /**
    * Shown by writeFile when the header hash check fails or no input files are set.
    */
   public static String errorFilePath = null;
   public static String responseFilePath = null;
   
    /**
     * Private, so the window is only created through main; initializeComponent already makes it
     * visible, and the call below repeats that.
     */
    private PAOSubContrFMU() {	
    	
    	super();
		initializeComponent();
		
	   
		this.setVisible(true);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initializeComponent() {
		  // Builds the form, sets the starting state in which only the input Browse button is
		  // usable, and wires the three buttons to their handlers.
		  setTitle("File Merger Utility 1.09"); 
		
		 //----------------create the main panel for the application---------------//    
        contentFPU = (JPanel)getContentPane(); 
                
        // The layout and border set here on the frame's first content pane stop showing once
        // setContentPane installs the panel from getJContentPane.
        contentFPU.setLayout (new GridBagLayout());  
        GridBagConstraints gbc = new GridBagConstraints(); 
                
        gbc.fill = GridBagConstraints.HORIZONTAL;
                
        contentFPU.setBorder (BorderFactory.createEtchedBorder());                
              
                
        //---------Set the content pane for Frame--------// 
        setContentPane(getJContentPane());             
                
        // The icon is loaded from the classpath resource /icon/iconNSDL.gif.
        setIconImage (Toolkit.getDefaultToolkit().getImage(getClass().getResource ("/icon/iconNSDL.gif"))); // Set the Icon Image  

        
        this.setSize (500, 300); 
		// Merge waits for an output file and the PAO field and output Browse wait for a valid
		// input folder; the two path fields are never enabled, so they are filled only by the
		// choosers.
		mergeButton.setEnabled(false);
        paoAinText.setEnabled(false);
        outputfilenameText.setEnabled(false);
        inputfilenameText.setEnabled(false);
        browseoutputButton.setEnabled(false);
        paoAinText.setDocument(new JTextFieldLimit(7));
        // Closing the window ends the whole JVM.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setVisible(true);
        
        //-------Start the listeners for the buttons---------//                
        //------------------------------------------ BROWSE FOLDER button clicked -------------------------------------------    
        browseinputButton.addActionListener(new ActionListener(){                        
            // Each listener only forwards the event to its handler method below.
            public void actionPerformed (ActionEvent e){  
                    jButton_inputbrowseButton_actionPerformed(e);        
            }
        });
        
        //------------------------------------------ BROWSE OUTPUT FILE button clicked -------------------------------------------    
        browseoutputButton.addActionListener(new ActionListener(){                        
            public void actionPerformed (ActionEvent e){  
                   jButton_outputbrowseButton_actionPerformed(e);        
            }
        });
        //------------------------------------------MergerButton button clicked -------------------------------------------    
        mergeButton.addActionListener(new ActionListener(){                        
            public void actionPerformed (ActionEvent e){  
                   jButton_mergeButton_actionPerformed(e);        
            }
        });
		
	}


  /**
   * Lets the user pick a folder, then lists it and checks the entry count and extensions; only a
   * folder that passes every check enables the PAO field and the output Browse button.
   */
  private void jButton_inputbrowseButton_actionPerformed(ActionEvent e)
  {
	  
	  // After a cancel the remembered folder is "", so nothing below runs; after a chooser error
	  // it keeps its earlier value, and that earlier folder is listed and checked again.
	  getFileNameswithinFolder();
	  if(previousSorurceFileFolder!=null && !previousSorurceFileFolder.equalsIgnoreCase("")){
	  File folder = new File(previousSorurceFileFolder);
	  // listFiles returns every entry, subfolders included, or null when the path cannot be
	  // listed; null falls through to the "Folder is Empty" message.
	  fileNames = folder.listFiles();
	  System.out.println("previousSorurceFileFolder"+previousSorurceFileFolder);
	  // Counts are checked in order: exactly one entry is rejected, more than 100 is rejected, and
	  // zero reaches "Folder is Empty", so 2 to 100 entries go on to the extension check.
	  if(fileNames!=null && fileNames.length ==  1){
			showMessage("Select a folder having atleast 2 fpu files");
        	inputfilenameText.setText("");
        	return ;
		  }
		  
	  if(fileNames!=null && fileNames.length >100){
			showMessage("Select a folder having maximum of 100 fpu files");
        	inputfilenameText.setText("");
        	return ;
		  }

	  if(fileNames!=null && fileNames.length!=0){
		  for(int i = 0; i< fileNames.length ; i++){
			  System.out.println("fileNames["+i+"]"+fileNames[i]);
		  }
          // Every listed entry is passed to FPUFileValidations.checkFileExtension together with
          // the ".fpu" suffix.
          boolean validExtension = new FPUFileValidations().checkFileExtension(fileNames, ".fpu");
       
           if(!validExtension){
        	 showMessage("Please select folder having files with extension .fpu ");
           	 inputfilenameText.setText("");
        	 return ;
           }
          
		// On a rejected folder fileNames still holds that folder's listing, and controls enabled
		// by an earlier valid choice stay enabled.
		paoAinText.setEnabled(true);
        
        browseoutputButton.setEnabled(true);
	  }else{
		  showMessage("Folder is Empty");
     	  inputfilenameText.setText("");
	  }
	  }
  }
  
  /**
   * Stores the picked file's name and parent directory and enables Merge; a cancel returns null
   * and leaves everything as it was.
   */
  private void jButton_outputbrowseButton_actionPerformed(ActionEvent e)
  {
		File outputFile  =  getOutputFolder();
		if(outputFile != null)
		{
			outputFileName = outputFile.getName();
			System.out.println("outputFileName"+outputFileName);
			outputPath = outputFile.getParent();
			System.out.println("outputFilePath"+outputPath);
			mergeButton.setEnabled(true);
		}
  }
  /**
   * validateFile shows its own message for each failure, so only a true result needs a message
   * here.
   */
  private void jButton_mergeButton_actionPerformed(ActionEvent e)
  {
    try
    {			
		if(new FileOperation().validateFile()){
	    		showMessage("File created Successfully at " + outputFilePath);
		}
    }
    catch(IOException io)
    {
      io.printStackTrace();
      showMessage("File creation failed");
    } 
    
	   
    
   }
  /**
   * Shows a modal message dialog that blocks until it is closed; FileOperation uses it for its
   * messages as well.
   */
  public static void showMessage(String message) {
	   JOptionPane.showMessageDialog(JdialogFrame, message);
	   }
  
  
  /* ------------------------------------------------------------------------------------
  Function    : getFileNameswithinFolder()      
  Description     : This function is used to pop up the folder selection dialog for the user to select  
                  :  the source folder of the fpu files
  --------------------------------------------------------------------------------------*/
  public void getFileNameswithinFolder() 
  {
        // Only directories can be picked, and the dialog opens in the last approved folder if
        // there is one.
        JFileChooser fc = new JFileChooser ();  
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fc.setPreferredSize (new Dimension (500,326));
       
        if(previousSorurceFileFolder.trim().length() == 0){
            // With no remembered folder, the chooser's own starting directory is kept.
            fc.setCurrentDirectory(fc.getCurrentDirectory());     
        }
        else 
        {
		File currentFile = new File(previousSorurceFileFolder.trim());
		fc.setCurrentDirectory(currentFile)  ;
	}
        int result = fc.showDialog(browse_fileFrame, "Open");
  
            switch(result)
            {
                case JFileChooser.APPROVE_OPTION:     
                    // The chosen path goes both to the visible field and to the remembered folder
                    // that the input handler lists.
                    inputfilenameText.setText(fc.getSelectedFile().getPath());
                    previousSorurceFileFolder = fc.getSelectedFile().getPath();
                    break;
                
                case JFileChooser.CANCEL_OPTION:
                   // Cancelling forgets the remembered folder, so the input handler skips listing
                   // and its checks.
                   previousSorurceFileFolder = "";
                    return;    
                    
                case JFileChooser.ERROR_OPTION:
                    return;     
            }
     }
  
  /**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built once and cached: row 0 holds the input folder controls, row 1 the output file
		// controls, and row 2 the PAO Reg. No. field and Merge; labels sit in column 0, fields
		// span columns 1 and 2, and buttons sit in column 3 anchored east.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			  GridBagConstraints consGridBagConstraints14 = new GridBagConstraints();
			  GridBagConstraints consGridBagConstraints15 = new GridBagConstraints();
			  GridBagConstraints consGridBagConstraints16 = new GridBagConstraints();
			  GridBagConstraints consGridBagConstraints12 = new GridBagConstraints();
			  GridBagConstraints consGridBagConstraints17 = new GridBagConstraints();
			  GridBagConstraints consGridBagConstraints38 = new GridBagConstraints();
			  GridBagConstraints consGridBagConstraints18 = new GridBagConstraints();
              
			  GridBagConstraints consGridBagConstraints39 = new GridBagConstraints();
			  GridBagConstraints consGridBagConstraints40 = new GridBagConstraints();
              GridBagConstraints consGridBagConstraints41 = new GridBagConstraints();
              GridBagConstraints consGridBagConstraints42 = new GridBagConstraints();
             
              GridBagConstraints consGridBagConstraints43 = new GridBagConstraints();
              GridBagConstraints consGridBagConstraints45 = new GridBagConstraints();
              GridBagConstraints consGridBagConstraints44 = new GridBagConstraints();
              GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
                
			consGridBagConstraints1.gridy = 2;
			consGridBagConstraints1.gridx = 3;
			consGridBagConstraints1.gridwidth = 1;
		    consGridBagConstraints1.insets = new Insets (8,7,4,10);   
		    consGridBagConstraints1.anchor = GridBagConstraints.EAST;
			
			// These first values for the PAO field are replaced further down, where it is moved to
			// column 1 with the same insets as the other fields.
			consGridBagConstraints45.insets = new Insets (6,5,10,100);
			consGridBagConstraints45.gridy = 2;
			consGridBagConstraints45.gridx = 2;
            
            consGridBagConstraints17.gridy = 8;
			consGridBagConstraints17.gridx = 0;
			consGridBagConstraints17.gridheight=2;
			
			consGridBagConstraints14.gridy = 2;
			consGridBagConstraints14.gridx = 0;
		

			consGridBagConstraints18.gridy = 8;
			consGridBagConstraints18.gridx = 1;
		
			
			

			consGridBagConstraints15.fill = GridBagConstraints.BOTH;
			consGridBagConstraints15.weightx = 1.0;
			consGridBagConstraints15.gridy = 1;
			consGridBagConstraints15.gridx = 1;
			
		
			consGridBagConstraints16.fill = GridBagConstraints.BOTH;
			consGridBagConstraints16.weightx = 1.0;
			consGridBagConstraints16.gridy = 2;
			consGridBagConstraints16.gridx = 1;
		
			
			consGridBagConstraints43.insets = new Insets (8,7,4,10);
			consGridBagConstraints43.gridy = 1;
			consGridBagConstraints43.gridx = 3;
		    consGridBagConstraints43.anchor = GridBagConstraints.EAST;
			
		
			consGridBagConstraints12.gridy = 1;
			consGridBagConstraints12.gridx = 0;
			consGridBagConstraints12.anchor = GridBagConstraints.NORTH;
			consGridBagConstraints12.fill = GridBagConstraints.BOTH;

			
			consGridBagConstraints14.fill = GridBagConstraints.BOTH;
            
            consGridBagConstraints42.insets =  new Insets(11,7,7,3);
			consGridBagConstraints42.fill =  GridBagConstraints.HORIZONTAL;
			consGridBagConstraints42.weightx = 1.0;
			consGridBagConstraints42.gridwidth = 2;
	
			consGridBagConstraints42.gridy = 1;
			consGridBagConstraints42.gridx = 1;
            
            consGridBagConstraints39.insets =  new Insets(11,7,7,3);
			consGridBagConstraints39.fill =  GridBagConstraints.HORIZONTAL;
			consGridBagConstraints39.weightx = 1.0;
			consGridBagConstraints39.gridwidth = 2;
			consGridBagConstraints39.gridy = 0;
			consGridBagConstraints39.gridx = 1;
			
			
			consGridBagConstraints40.insets = new Insets (8,7,4,10);
			consGridBagConstraints40.gridy = 0;
			consGridBagConstraints40.gridx = 3;
		    consGridBagConstraints40.anchor = GridBagConstraints.EAST;
			
			consGridBagConstraints38.insets =  new Insets(13,10,9,3);
			consGridBagConstraints38.gridy = 0;
			consGridBagConstraints38.gridx = 0;
	
			consGridBagConstraints38.anchor = GridBagConstraints.WEST;
			consGridBagConstraints38.fill = GridBagConstraints.NONE;
			
			consGridBagConstraints45.insets =  new  Insets(11,7,7,3);

			consGridBagConstraints45.insets =  new  Insets(11,7,7,3);
			consGridBagConstraints45.fill =  GridBagConstraints.HORIZONTAL;
			consGridBagConstraints45.gridwidth = 2;
	
			
			consGridBagConstraints45.gridy = 2;
			consGridBagConstraints45.gridx = 1;
			
			consGridBagConstraints44.insets =  new Insets (13,10,9,3);
			consGridBagConstraints44.gridwidth = 2;
	
			consGridBagConstraints44.gridy = 2;
			consGridBagConstraints44.gridx = 0;
		    consGridBagConstraints44.anchor = GridBagConstraints.WEST;
			
			consGridBagConstraints41.fill = GridBagConstraints.NONE;
			consGridBagConstraints41.insets = new Insets (13,10,9,3);
			consGridBagConstraints41.gridy = 1;
			consGridBagConstraints41.gridx = 0;
			consGridBagConstraints41.anchor = GridBagConstraints.WEST;
			consGridBagConstraints41.fill = GridBagConstraints.NONE;
		
			
			// Each control is added with its own constraints object, so the values set above
			// decide where it appears.
			jContentPane.setLayout(new GridBagLayout());
			jContentPane.add(inputFolderLabel,  consGridBagConstraints38);// input folder label	
		    jContentPane.add(inputfilenameText, consGridBagConstraints39);// input folder text field
		    jContentPane.add(browseinputButton, consGridBagConstraints40);//  browse Button
           
			
			jContentPane.add(outputFileNameLabel, consGridBagConstraints41);// Output file name label	
		    jContentPane.add(outputfilenameText, consGridBagConstraints42);// Output file text field
		    jContentPane.add(browseoutputButton, consGridBagConstraints43);//  browse Button	
		
			jContentPane.add(paoAinLabel, consGridBagConstraints44);// PAO Reg No label	
		    jContentPane.add(paoAinText, consGridBagConstraints45);// PAO Reg No
            jContentPane.add(mergeButton,  consGridBagConstraints1);//merge Button
			
		}
		return jContentPane;
	}
	
	
	 /**
	  * Opens a plain file chooser and returns the picked file, or null on cancel or error; the
	  * picked file does not need to exist, because the merge creates it.
	  */
	 public File getOutputFolder() 
	   {
	         JFileChooser fc = new JFileChooser ();  
	         fc.setPreferredSize (new Dimension(500,326));
	        
	         fc.setPreferredSize (new Dimension(500,326));
	        File selFile = null;
	        int result = fc.showDialog(browse_fileFrame, "Open");
	 
	            switch( result ){
	                case JFileChooser.APPROVE_OPTION:
	                    selFile = fc.getSelectedFile();
	                    // The absolute path shown here is what validateFile checks for blank.
	                    outputfilenameText.setText(selFile.getAbsolutePath());
	                    break;
	                case JFileChooser.CANCEL_OPTION:
	             	   
	                    break;    
	                    
	                case JFileChooser.ERROR_OPTION:
	                    break;     
	            }
	            return selFile;
	     }
	   
	 
	       /**
	        * Starts the application; the constructor builds the window and shows it.
	        */
	       public static void main(String[] args) 
	       {
	    	   	   new PAOSubContrFMU();   
	    }


	    
}
