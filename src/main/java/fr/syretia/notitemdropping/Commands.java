/*
 * Handles the /nid command for operators only: add saves the held item's key through
 * Config.saveItemInList, del removes it through ManagerItem.deleteItems, get prints the in-memory
 * key list and help prints usage. Console senders are refused first, then non-operators. Every
 * path returns true, so Bukkit never prints the command's usage line itself, and an empty or
 * unknown subcommand does nothing.
 */
package fr.syretia.notitemdropping;

import fr.syretia.notitemdropping.Others.Config;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Commands implements CommandExecutor {

	@Override

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		   if (!(sender instanceof Player)) {
		   	sender.sendMessage("Player only");
			return true;
		   }
		 Player p = (Player) sender ; 

		   if(command.getName().equalsIgnoreCase("nid")) {
		   	if (p.isOp()) {
		   		// With no arguments the command ends silently; there is no default subcommand.
		   		if(args.length == 0) {
			   return true;
		   		}
		   			if(args[0].equalsIgnoreCase("add")) {
		   				if (args.length >= 2) {
		   					if(p.getItemInHand().getType() != Material.AIR) {
		   						ItemStack i = p.getItemInHand();
		   						// Only these exact lowercase strings reach saveItemInList: "true"
		   						// stores the bare type id and "false" stores type:data, e.g. type
		   						// 35 with data 14 gives "35" or "35:14".
		   						if (args[1].equals("true") || args[1].equals("false")) {
		   							Config.saveItemInList(i, args[1]);
		   							p.sendMessage(ChatColor.GREEN + "L'objet " +  i.getType () + " à été ajouter a la liste");
		   						} else {
		   							p.sendMessage(ChatColor.RED + "L'objet n'a pas pu être ajouté, veuillez indiquer s'il faut utiliser le data de l'objet");
		   						}
		   					} else {
		   						p.sendMessage(ChatColor.RED + "Prenez un objet dans votre main afin de l'ajouter à la liste des objets non droppé");
		   					}
		   				} else {
		   					p.sendMessage(ChatColor.RED + "L'objet n'a pas pu être ajouté, veuillez indiquer s'il faut utiliser le data de l'objet");
	
		   				}
		   			} 
		   			else if(args[0].equalsIgnoreCase("get")) {
						// Prints the shared key list, which holds the entries loaded at start plus
						// those added since.
						p.sendMessage(ChatColor.GREEN + "Items : " + NotItemDropping.items.toString());
		   			}
		   			else if(args[0].equalsIgnoreCase("del")) {
		   				// Both key forms are built because an entry may have been saved either
		   				// way. The || tries the type:data key first and tries the bare id only
		   				// when that deletes nothing. When neither matches, no message is sent.
		   				ItemStack i = p.getItemInHand();
		   				String items = i.getTypeId() + ":" + i.getData().getData();
		   				String item = i.getTypeId() + "";
		   				
		   				if (ManagerItem.deleteItems(items) || ManagerItem.deleteItems(item)) {
		   					p.sendMessage(ChatColor.GREEN + "L'objet a été supprimé de la configuration");
		   				}
		   			}
		   			
		   			else if(args[0].equalsIgnoreCase("help")) {
		   				String msg1 = ChatColor.translateAlternateColorCodes('&', "&l&3------------- &bCommande NotItemDropped &3-------------");
		   				String msg2 = ChatColor.translateAlternateColorCodes('&', "&9/nid help -> Obtenir de l'aide");
		   				String msg3 = ChatColor.translateAlternateColorCodes('&', "&9/nid add true ou false ->  true = objet cassable, false = objet divers");
		   				String msg4 = ChatColor.translateAlternateColorCodes('&', "&9/nid get ->  Permet d'obtenir la liste des objets bloqués");
		   				String msg5 = ChatColor.translateAlternateColorCodes('&', "&l&3-------------------------------------------------");
		   				p.sendMessage(msg1);
		   				p.sendMessage(msg2);
		   				p.sendMessage(msg3);
		   				p.sendMessage(msg4);
		   				p.sendMessage(msg5);
		   			}
		   	} else {
		   		p.sendMessage(ChatColor.RED + "Vous n'avez pas la permission d'utiliser la commande");
		   		return true;
		   	}
		   	
		   	
		   }
		
		
		return true;
	}
}
