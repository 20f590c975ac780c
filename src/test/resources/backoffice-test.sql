-- Test data for the back-office server stand-in: branch "1", two business days.
INSERT INTO KULLANICI VALUES ('5', 'gizli'), ('6', 'ön/arka 1');
INSERT INTO PERSONEL VALUES ('10', 'Ali Can', 'Garson'), ('11', 'Ece Su', 'Kasiyer');
INSERT INTO GUN VALUES (1, '1', DATE '2026-12-15'), (2, '1', DATE '2026-12-16');
INSERT INTO ADISYON(ID, GUN_ID, MASA, FIS_NO, PER_KOD, MUSTERI, BASLAMA, KAPANIS, KISI_SAYISI, DURUM, INDIRIM, ADISYON_NOTU) VALUES
 (11, 1, 'Masa 1', 'F-11', '11', NULL, TIMESTAMP '2026-12-15 13:00:00', TIMESTAMP '2026-12-15 14:00:00', 2, 'K', 0, ''),
 (21, 2, 'Masa 1', 'F-21', '10', NULL, TIMESTAMP '2026-12-16 12:10:00', TIMESTAMP '2026-12-16 13:00:00', 2, 'K', 10, 'Pencere'),
 (22, 2, 'Masa 2', 'F-22', '11', 'Kaya', TIMESTAMP '2026-12-16 19:30:00', NULL, 3, 'A', 0, ''),
 (23, 2, 'Masa 3', 'F-23', '10', NULL, TIMESTAMP '2026-12-16 20:00:00', TIMESTAMP '2026-12-16 20:05:00', 1, 'S', 0, '');
INSERT INTO SATIR(DETID, ADISYON_ID, URUN, KATEGORI, ADET, BIRIM, BIRIM_ADET, FIYAT, EKLI_TUTAR, IKRAM, SILINDI, SIP_NO, EKMI, SATIR_ACIKLAMA) VALUES
 (1, 11, 'Köfte', 'Ana Yemek', 1, 'PR', 1, 200, 0, FALSE, FALSE, 0, '4', ''),
 (2, 11, 'Pilav', 'Ana Yemek', 1, 'PR', 1, 15, 0, FALSE, FALSE, 0, '4', ''),
 (3, 21, 'Çorba', 'Çorbalar', 2, 'AD', 1, 50, 0, FALSE, FALSE, 0, '4', ''),
 (4, 21, 'Köfte', 'Ana Yemek', 1, 'PR', 1, 200, 0, FALSE, FALSE, 1, '4', 'Acılı'),
 (5, 21, 'Sos', 'Ana Yemek', 1, 'AD', 1, 0, 25, FALSE, FALSE, 0, '2', ''),
 (6, 21, 'Çay', 'İçecek', 2, 'AD', 1, 15, 0, TRUE, FALSE, 0, '4', ''),
 (7, 21, 'Su', 'İçecek', 1, 'PK', 6, 10, 0, FALSE, TRUE, 0, '4', ''),
 (8, 22, 'Köfte', 'Ana Yemek', 2, 'PR', 1, 200, 0, FALSE, FALSE, 0, '4', ''),
 (9, 23, 'Çorba', 'Çorbalar', 1, 'AD', 1, 50, 0, FALSE, FALSE, 0, '4', '');
INSERT INTO ODEME VALUES (11, 'Nakit', 215), (21, 'Nakit', 200), (21, 'Kredi Kartı', 115);
INSERT INTO CARI VALUES ('M1', 'M', 'Kaya', 150.5), ('M2', 'M', 'Deniz', -40), ('C1', 'C', 'Toptancı', -1000), ('P1', 'P', 'Ali Can', 75);
INSERT INTO STOK VALUES ('Un', 10, 20), ('Et', 3, 400);
